/*
 * Lays out one form row: a label column on the left and an editable text field filling the rest of
 * the width. The caller supplies the label, value and input settings, and receives each edit
 * through onValueCallBack. When the row is disabled, a transparent layer covers the field so taps
 * never reach it.
 */
package com.eltaren.dealersApp.jetpack.helper

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.eltaren.dealersApp.jetpack.helper.extensions.getColor

/**
 * Shows a fixed-width title beside a single text field. Only the title's styling reflects hasValue,
 * and the field itself never receives the enabled flag.
 */
@Composable
@ExperimentalMaterialApi
fun CustomTextWithTextFieldItem(
    label:String?,
    value:String?,
    placeholder:String?,
    maxLines:Int = Int.MAX_VALUE,
    hasValue:Boolean = true,
    enabled:Boolean = true,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueCallBack: (String) -> Unit
) {
    // Horizontal padding is 16dp and vertical padding is 8dp. CenterVertically lines the label up
    // with the middle of the 35dp-high field.
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp, 8.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically){
        // A null label becomes an empty string, so the 100dp column stays and fields line up
        // across stacked rows. Longer labels wrap inside that width. When hasValue is false the
        // label turns red and bold; otherwise it is grey at normal weight.
        Text(
            text = if (label != null) label else "",
            modifier = Modifier.width(100.dp),
            color = if(hasValue)getColor("#484848") else Color.Red,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.body1.copy(fontSize = 13.sp, fontWeight = if(!hasValue) FontWeight.Bold else FontWeight.Normal)
        )

        // The Box takes the width left after the 100dp label. It wraps the field so the disabled
        // overlay can use matchParentSize and cover exactly the field's area.
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            // Caption style is overridden to 13sp, the same size as the label, in a lighter grey.
            val textStyle = MaterialTheme.typography.caption.copy(color = getColor("#6D6D6D"), fontSize = 13.sp)
            // A null value is shown as an empty field, and edits still go straight to
            // onValueCallBack.
            CustomTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(35.dp)
                    .background(color = getColor("#ecf0f1"), shape = RoundedCornerShape(5.dp)),
                placeholder = placeholder,
                onValueChanged = onValueCallBack,
                isExpandable = false,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                maxLines = maxLines,
                textStyle = textStyle,
                visualTransformation = visualTransformation,
                text = if (value != null) value else ""
            )

            // Invisible overlay that swallows clicks while the field is disabled
            if (!enabled){
                // Declared after the field, so it is drawn on top. alpha(0f) hides it, and the
                // empty click handler consumes taps before they reach the field.
                Box(modifier = Modifier
                    .matchParentSize()
                    .alpha(0f)
                    .clickable(onClick = { }))
            }
        }
    }
}
