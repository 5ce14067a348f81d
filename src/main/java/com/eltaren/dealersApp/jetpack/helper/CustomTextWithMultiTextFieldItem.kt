/*
 * Draws one labelled form row: a fixed-width title on the left and, beside it, four small text
 * fields in a row. The first field takes numbers and the other three take text. One
 * space-separated placeholder string is split into per-field hints. The composable keeps no state
 * of its own: each field shows the matching value parameter, with null shown as empty, and reports
 * edits through its own callback, so the caller must store that text and pass it back in. When
 * enabled is false, a transparent overlay covers the fields and takes their taps.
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
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eltaren.dealersApp.jetpack.helper.extensions.getColor

/**
 * The callbacks get whatever text the field reports, unfiltered, so any length or character limits
 * must be applied by the caller. maxLines is passed unchanged to all four fields and defaults to
 * Int.MAX_VALUE.
 */
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
fun CustomTextWithMultiTextFieldItem(
    title: String?,
    digitsValue: String?,
    char1Value: String?,
    char2Value: String?,
    char3Value: String?,
    placeholder: String?,
    maxLines:Int = Int.MAX_VALUE,
    enabled:Boolean = true,
    focusManager: FocusManager,
    keyboardController:SoftwareKeyboardController?,
    onDigitsValueChanged: (String) -> Unit,
    onChar1ValueChanged: (String) -> Unit,
    onChar2ValueChanged: (String) -> Unit,
    onChar3ValueChanged: (String) -> Unit,
) {
    // Field i gets token i as its hint. For example, "12 A B C" gives hints 12, A, B and C. Tokens
    // beyond the fourth are ignored, a shorter string leaves the later fields with a null hint
    // through getOrNull, and a null placeholder leaves all four hints null.
    val placeholderSplit = placeholder?.split(" ")

    // The outer row centres the title and the field group vertically and adds 16dp of horizontal
    // and 8dp of vertical padding around the whole item.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed 100dp width keeps the fields lined up across stacked rows whatever the title
        // length. A null title is shown as empty text.
        Text(
            text = title ?: "",
            Modifier.width(width = 100.dp),
            color = getColor("#484848"),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.body1.copy(
                fontSize = 13.sp
            ),
        )
        // The Box stacks the disabling overlay on top of the field row, so that overlay can match
        // the row's size exactly.
        Box {
            // The fields take 60 + 3 × 40 = 180dp plus 3 × 8 = 24dp of gaps, 204dp in all. The row
            // itself fills the remaining width.
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The only field using a numeric keyboard and the only 60dp-wide one. Its Next
                // action hands focus on through focusManager instead of closing the keyboard.
                CustomTextField(
                    modifier = Modifier
                        .width(60.dp)
                        .height(35.dp)
                        .background(
                            getColor("#ecf0f1"),
                            RoundedCornerShape(5.dp),
                        ),
                    hint = placeholderSplit?.getOrNull(0),
                    value = digitsValue ?: "",
                    onValueChanged = { value ->
                        onDigitsValueChanged.invoke(value)
                    },
                    isError = false,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number,
                        autoCorrect = false,
                        imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Left)}),
                    maxLines = maxLines,
                    textStyle = MaterialTheme.typography.caption.copy(
                        color = getColor("#6D6D6D"),
                        fontSize = 13.sp
                    )
                )
                // Second field, 40dp wide with a text keyboard and autocorrect off. Its Next
                // action passes focus on like the first field's.
                CustomTextField(
                    modifier = Modifier
                        .width(40.dp)
                        .height(35.dp)
                        .background(
                            getColor("#ecf0f1"),
                            RoundedCornerShape(5.dp),
                        ),
                    hint = placeholderSplit?.getOrNull(1),
                    value = char1Value ?: "",
                    onValueChanged = { value ->
                        onChar1ValueChanged.invoke(value)
                    },
                    isError = false,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text,
                        autoCorrect = false,
                        imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Left)}),
                    maxLines = maxLines,
                    textStyle = MaterialTheme.typography.caption.copy(
                        color = getColor("#6D6D6D"),
                        fontSize = 13.sp
                    )
                )
                // Third field, configured the same as the second apart from its hint index, value
                // and callback.
                CustomTextField(
                    modifier = Modifier
                        .width(40.dp)
                        .height(35.dp)
                        .background(
                            getColor("#ecf0f1"),
                            RoundedCornerShape(5.dp),
                        ),
                    hint = placeholderSplit?.getOrNull(2),
                    value = char2Value ?: "",
                    onValueChanged = { value ->
                        onChar2ValueChanged.invoke(value)
                    },
                    isError = false,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text,
                        autoCorrect = false,
                        imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Left)}),
                    maxLines = maxLines,
                    textStyle = MaterialTheme.typography.caption.copy(
                        color = getColor("#6D6D6D"),
                        fontSize = 13.sp
                    )
                )
                // The last field uses ImeAction.Done instead of Next. Its action hides the
                // software keyboard. With a null keyboardController, Done does nothing.
                CustomTextField(
                    modifier = Modifier
                        .width(40.dp)
                        .height(35.dp)
                        .background(
                            getColor("#ecf0f1"),
                            RoundedCornerShape(5.dp),
                        ),
                    hint = placeholderSplit?.getOrNull(3),
                    value = char3Value ?: "",
                    onValueChanged = { value ->
                        onChar3ValueChanged.invoke(value)
                    },
                    isError = false,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text,
                        autoCorrect = false,
                        imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = {keyboardController?.hide()}),
                    maxLines = maxLines,
                    textStyle = MaterialTheme.typography.caption.copy(
                        color = getColor("#6D6D6D"),
                        fontSize = 13.sp
                    )
                )
            }

            // Invisible overlay that swallows touches while the fields are disabled
            if (!enabled)
                // The fields themselves are not given the enabled flag, so disabling rests
                // entirely on this overlay. It is declared after the Row, so it is drawn above it,
                // and matchParentSize sizes it to the Box without changing the Box's measured
                // size. The title lies outside the Box and is never covered.
                Box(modifier = Modifier
                    .matchParentSize()
                    .alpha(0f)
                    .clickable(
                        onClick = {},
                    ))
        }
    }
}
