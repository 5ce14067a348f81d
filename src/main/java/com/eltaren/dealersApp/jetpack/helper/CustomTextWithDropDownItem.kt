/*
 * Renders a labelled, read-only dropdown row: a fixed-width label on the left and an exposed
 * dropdown on the right showing the current item's name. CustomTextWithDropDownItem picks which
 * item to show and whether taps are blocked, then hands off to CustomDropDownMenu.
 * CustomDropDownMenu holds the open/closed state and sends a tapped entry back through
 * onSelectItem to the caller's callback. Neither function stores the chosen item, so the caller
 * must pass the new selectedItem back in before the field text changes.
 */
package com.eltaren.dealersApp.jetpack.helper

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eltaren.dealersApp.R
import com.eltaren.dealersApp.jetpack.features.data.models.DropDownItem
import com.eltaren.dealersApp.jetpack.helper.extensions.getColor

/**
 * When hasValue is false the label turns bold and red; otherwise it uses normal weight and
 * getColor("#484848").
 */
@ExperimentalMaterialApi
@Composable
fun CustomTextWithDropDownItem(
    label: String?,
    selectedItem: DropDownItem?,
    dropDownList: List<DropDownItem>?,
    enabled: Boolean = true,
    hasValue: Boolean = true,
    callback: (DropDownItem) -> Unit
) {
    // The label is fixed at 100.dp, so the dropdown starts at the same offset on every row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.width(100.dp),
            text = label.orEmpty(),
            style = MaterialTheme.typography.body1.copy(
                fontSize = 13.sp,
                fontWeight = if (hasValue) FontWeight.Normal else FontWeight.Bold
            ),
            textAlign = TextAlign.Start,
            color = if (hasValue) getColor("#484848") else Color.Red
        )

        Box {
            // A no-op handler, so a click on the disabled overlay is consumed and nothing else
            // happens.
            val onClick = {  }
            // Falls back to the first entry only for display; callback is not called for that
            // fallback. With no selection and a null or empty list, the field shows empty text.
            val item = selectedItem ?: dropDownList?.firstOrNull()
            // enabled is not passed through here, so the menu keeps its default of true and
            // blocking depends only on the overlay below.
            CustomDropDownMenu(
                item = item,
                list = dropDownList,
                onSelectItem = { callback(it) }
            )
            // Transparent overlay that swallows clicks while the field is disabled
            if (!enabled)
                // matchParentSize gives the overlay the dropdown's bounds. Because it is declared
                // after the dropdown it sits on top and receives taps first, while alpha(0f) keeps
                // it invisible.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .alpha(0f)
                        .clickable(
                            onClick = onClick
                        )
                )
        }
    }
}

/**
 * item only sets the field text and which entry is highlighted. A null list gives a menu with no
 * entries.
 */
@ExperimentalMaterialApi
@Composable
fun CustomDropDownMenu(
    item: DropDownItem?,
    list: List<DropDownItem>?,
    enabled: Boolean = true,
    onSelectItem: (DropDownItem) -> Unit
) {
    // remember keeps the flag across recompositions of this call site. It starts collapsed again
    // whenever the composable leaves and re-enters composition.
    val expanded = remember { mutableStateOf(false) }
    val modifier = Modifier
        .background(getColor("#ecf0f1"))
        .fillMaxWidth()
        .height(35.dp)
        .clip(shape = RoundedCornerShape(5.dp))
    // While enabled, each tap on the box toggles the menu; otherwise the tap forces it closed.
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = {
            if (enabled) expanded.value = !expanded.value
            else expanded.value = false
        },
        modifier = modifier
    ) {
        // readOnly with an empty onValueChange means the text can only change when a new item is
        // passed in.
        CustomTextField(
            modifier = Modifier.fillMaxSize(),
            trailingIcon = {
                ExposedDropdownMenuDefaults.TrailingIcon(
                    expanded = expanded.value,
                    onIconClick = { }
                )
            },
            onValueChange = { },
            text = item?.name.orEmpty(),
            style = MaterialTheme.typography.caption.copy(
                color = getColor("#6D6D6D"),
                fontSize = 13.sp
            ),
            readOnly = true
        )
        ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false }
        ) {
            // item_ is named this way so the outer item stays readable for the highlight check
            // below.
            list?.forEach { item_ ->
                DropdownMenuItem(
                    modifier = Modifier.height(35.dp),
                    onClick = {
                        onSelectItem(item_)
                        expanded.value = false
                    }
                ) {

                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = item_.name.orEmpty(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.caption.copy(
                            fontSize = 12.sp,
                            color = if (item?.id == item_.id) colorResource(R.color.colorPrimary) else getColor("#484848")
                        )
                    )
                }
            }
        }
    }
}
