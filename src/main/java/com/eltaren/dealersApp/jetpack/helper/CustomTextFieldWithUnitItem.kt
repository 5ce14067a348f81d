/*
 * Draws a small header label above a row that holds an editable text field and a unit label to its
 * right. The composable keeps no text state of its own: the caller passes the current value in,
 * gets each edit through onValueChanged, and must pass the updated value back for the field to
 * change. When disabled, the field is still drawn, and a transparent overlay on top of it takes
 * the taps.
 */
package com.eltaren.dealersApp.jetpack.helper

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.eltaren.dealersApp.jetpack.helper.extensions.getColor

/**
 * Null header, value and unit are shown as empty strings, while placeholder goes to
 * CustomTextField unchanged. enabled is not passed to the field and only decides whether the
 * overlay is added.
 */
@ExperimentalMaterialApi
@Composable
fun CustomTextFieldWithUnitItem(
    header: String? = null,
    value: String?,
    unit: String?,
    placeholder: String?,
    maxLines: Int = Int.MAX_VALUE,
    enabled: Boolean = true,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChanged: (String) -> Unit
){
    Column {
        // This Text is composed even when header is null, so an empty header still takes up one
        // line of vertical space above the row.
        Text(
            text = header ?: "",
            color = getColor("#484848"),
            style = MaterialTheme.typography.body1.copy(fontSize = 11.sp),
            textAlign = TextAlign.Start
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weighted children are measured after unweighted ones, so the unit text gets its
            // width first. With fill = false the Box may be narrower than the leftover space, but
            // the field's fillMaxWidth stretches it to that maximum.
            Box(modifier = Modifier.weight(1f, fill = false)) {
                // Each new string from the field is passed to onValueChanged as it is, with no
                // filtering.
                CustomTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(35.dp)
                        .background(
                            getColor("#ecf0f1"),
                            RoundedCornerShape(5.dp)
                        ),
                    value = value ?: "",
                    placeholder = placeholder,
                    singleLine = false,
                    textStyle = MaterialTheme.typography.caption.copy(
                        color = getColor("#6D6D6D"),
                        fontSize = 13.sp
                    ),
                    keyboardOptions = keyboardOptions,
                    onValueChange = {
                        onValueChanged(it)
                    },
                    maxLines = maxLines,
                    visualTransformation = visualTransformation,
                    keyboardActions = keyboardActions
                )
                // The overlay comes after the field, so it sits on top and gets the pointer
                // events. matchParentSize gives it the field's bounds without changing how the Box
                // is measured.
                if (!enabled){
                    // Invisible overlay that swallows taps so the field can't be edited
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .alpha(0f)
                            .clickable(
                                onClick = {}
                            )
                    )
                }
            }
            // The 8.dp gap from spacedBy is still kept when unit is null or empty.
            Text(
                text = unit ?: "",
                color = getColor("#484848"),
                style = MaterialTheme.typography.body1.copy(fontSize = 13.sp),
                textAlign = TextAlign.Start
            )
        }
    }
}
