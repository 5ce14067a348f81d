/*
 * Draws a vertical radio-button list of DropDownItem entries and reports the tapped entry through
 * onSelectItem, leaving the caller to hold the selection and pass it back as selectedItem.
 */
package com.eltaren.dealersApp.jetpack.helper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.eltaren.dealersApp.jetpack.features.data.models.DropDownItem
import com.eltaren.dealersApp.jetpack.helper.extensions.getColor

/**
 * An entry counts as selected when it equals selectedItem by ==, so any duplicate equal entries
 * all show as selected, and a null selectedItem marks none.
 */
@ExperimentalMaterialApi
@Composable
fun CustomVerticalRadioButtonItem(
    selectedItem: DropDownItem?,
    dropDownItems: List<DropDownItem>?,
    enabled: Boolean = true,
    onSelectItem: (DropDownItem) -> Unit
) {
    // The negative spacing makes each row overlap the one above by 14dp, packing the rows closer
    // than their natural height.
    Column(
        verticalArrangement = Arrangement.spacedBy((-14).dp),
        horizontalAlignment = Alignment.Start
    ) {
        // A null list draws an empty column; otherwise each entry gets one full-width row in list
        // order.
        dropDownItems?.forEach { itemName ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(
                        selected = (itemName == selectedItem),
                        onClick = {
                            if (enabled) {
                                // Taps on the row reach the callback only while enabled is true.
                                onSelectItem(itemName)
                            }
                        }
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // This onClick has no check of its own and relies on enabled to block taps while
                // disabled.
                RadioButton(
                    selected = (itemName == selectedItem),
                    onClick = {
                        onSelectItem(itemName)
                    },
                    enabled = enabled
                )

                // A null name shows as empty text, but the row still draws and can be selected.
                Text(
                    text = itemName.name ?: "",
                    color = getColor("#484848"),
                    style = MaterialTheme.typography.body1.copy(
                        fontSize = 13.sp
                    ),
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}
