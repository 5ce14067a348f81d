package com.eltaren.dealersApp.jetpack.helper

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows the text through a mask such as "#,###" (Util.getCurrencyMaskFormat): each '#' takes the
 * next character of the text, any other mask character is shown as it is. Mask characters after
 * the last character of the text are not shown, and text longer than the mask follows unmasked.
 */
class MaskVisualTransformation(private val maskFormat: String?) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val out = StringBuilder()
        val originalToTransformed = IntArray(text.length + 1)
        val transformedToOriginal = mutableListOf<Int>()
        var index = 0
        for (maskChar in maskFormat.orEmpty()) {
            if (index >= text.length) break
            transformedToOriginal.add(index)
            if (maskChar == '#') {
                originalToTransformed[index] = out.length
                out.append(text[index++])
            } else {
                out.append(maskChar)
            }
        }
        while (index < text.length) {
            transformedToOriginal.add(index)
            originalToTransformed[index] = out.length
            out.append(text[index++])
        }
        originalToTransformed[text.length] = out.length
        transformedToOriginal.add(text.length)

        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int) = originalToTransformed[offset]
            override fun transformedToOriginal(offset: Int) = transformedToOriginal[offset]
        }
        return TransformedText(AnnotatedString(out.toString()), offsetMapping)
    }
}
