/*
 * Each aliased pair is resolved first-wins into one text, one hint, one change callback and one
 * style. These go to BasicTextField, whose decorationBox lays out a row: the hint and the editable
 * text share a weighted box, and the trailing icon sits after it. The field is controlled: it
 * shows only what the caller passes in, and edits reach the caller through the callback.
 */
package com.eltaren.dealersApp.jetpack.helper

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * A compact text field (the callers give it 35dp) with a hint shown while empty. The callers name
 * some parameters differently, so both names are accepted: value/text, placeholder/hint,
 * onValueChange/onValueChanged, textStyle/style. A field that is not expandable stays on one line.
 */
@Composable
fun CustomTextField(
    modifier: Modifier = Modifier,
    value: String? = null,
    text: String? = null,
    placeholder: String? = null,
    hint: String? = null,
    onValueChange: ((String) -> Unit)? = null,
    onValueChanged: ((String) -> Unit)? = null,
    textStyle: TextStyle? = null,
    style: TextStyle? = null,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    readOnly: Boolean = false,
    isError: Boolean = false,
    isExpandable: Boolean = true,
    trailingIcon: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    // value wins over text when both are set; if both are null, the text is empty and the hint can
    // show.
    val shownText = value ?: text ?: ""
    val shownHint = placeholder ?: hint
    // Without a given style the field uses the theme's caption style. isError turns that style
    // red, and the hint is derived from it, so the hint turns red too.
    val fieldStyle = (textStyle ?: style ?: MaterialTheme.typography.caption)
        .let { if (isError) it.copy(color = Color.Red) else it }
    // onValueChange wins over onValueChanged. If both are null, edits are dropped, and since the
    // shown text comes from the caller, typing changes nothing.
    BasicTextField(
        value = shownText,
        onValueChange = { (onValueChange ?: onValueChanged)?.invoke(it) },
        modifier = modifier,
        readOnly = readOnly,
        textStyle = fieldStyle,
        singleLine = singleLine || !isExpandable,
        maxLines = if (singleLine || !isExpandable) 1 else maxLines,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        visualTransformation = visualTransformation,
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier.fillMaxSize().padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text box all the width the trailing icon leaves, with
                // content aligned to the start and centred vertically.
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                    // The hint shows only for an empty string, so a single space hides it.
                    if (shownText.isEmpty() && shownHint != null)
                        // The hint uses the field's own style at half of its colour's alpha.
                        Text(text = shownHint, style = fieldStyle.copy(color = fieldStyle.color.copy(alpha = 0.5f)))
                    // Drawn after the hint in the same box, so the cursor and text sit over the
                    // hint's place.
                    innerTextField()
                }
                // The icon sits at the end of the row, after the weighted box.
                trailingIcon?.invoke()
            }
        }
    )
}
