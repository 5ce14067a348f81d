/*
 * Draws a labelled single-choice row: a fixed-width title on the left, then a horizontal row of
 * radio buttons, one per dropdown item, with optional caller content stacked below the buttons.
 * Selection is not held here. The caller passes the selected item in and receives picks through
 * onSelectItem, so the marked button changes only when the caller supplies a new selectedItem.
 */
package com.eltaren.dealersApp.jetpack.helper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.eltaren.dealersApp.jetpack.features.data.models.DropDownItem
import com.eltaren.dealersApp.jetpack.helper.extensions.getColor

/**
 * Callers must opt in to ExperimentalMaterialApi. isValid only changes the title colour, and
 * enabled gates selection.
 */
@ExperimentalMaterialApi
@Composable
fun CustomTextWithRadioButtonItem(
    title: String?,
    selectedItem: DropDownItem?,
    dropDownItems: List<DropDownItem>?,
    onSelectItem: (DropDownItem) -> Unit,
    enabled: Boolean = true,
    isValid: Boolean = true,
    extraViewContent: (@Composable ColumnScope.() -> Unit)? = null
) {

    // When extra content is present, the row can grow taller, so children are top-aligned instead
    // of vertically centred.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = if (extraViewContent == null) Alignment.CenterVertically else Alignment.Top
    ) {
        // In the top-aligned case, the 16.dp top padding pushes the title down beside the buttons.
        // A null title shows as empty text, and a false isValid turns it red.
        Text(
            modifier = Modifier
                .width(100.dp)
                .padding(
                    top = if (extraViewContent == null) 0.dp else 16.dp
                ),
            text = title ?: "",
            color = if (isValid) "#484848".getColor() else Color.Red,
            style = MaterialTheme.typography.body1.copy(fontSize = 13.sp),
            textAlign = TextAlign.Start
        )
        // This column holds the button row and any extra content, one above the other, to the
        // right of the title.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null or empty list draws no buttons. An item is marked when it equals
                // selectedItem, so a null selection marks none.
                dropDownItems?.forEach { item ->
                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .selectable(
                                selected = (item == selectedItem),
                                onClick = {
                                    if (enabled) onSelectItem(item)
                                }
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The surrounding row checks enabled before reporting a click, and the
                        // button itself is switched off through its enabled flag.
                        RadioButton(
                            selected = (item == selectedItem),
                            onClick = {
                                onSelectItem(item)
                            },
                            enabled = enabled
                        )
                        Text(
                            text = item.name ?: "",
                            color = "#484848".getColor(),
                            style = MaterialTheme.typography.body1.copy(fontSize = 13.sp),
                            textAlign = TextAlign.Start
                        )
                    }
                }
            }
            // The extra content runs in this Column's scope, so it lays out below the buttons.
            extraViewContent?.invoke(this)
        }
    }
}
