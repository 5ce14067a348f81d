/*
 * Wraps screen content in a full-size, centred Box and, while a flag is true, shows a modal dialog
 * holding a small progress ring on top. BaseScreen draws content first and then ShowHideLoading,
 * so the dialog appears above the content. The caller owns the flag and must set it to false to
 * remove the dialog.
 */
package com.eltaren.dealersApp.jetpack.helper

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun BaseScreen(
    showHideProgress: Boolean,
    content: @Composable BoxScope.() -> Unit
) {

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        content()
        ShowHideLoading(showHideProgress)
    }
}


@Composable
fun ShowHideLoading(
    showHideProgress: Boolean,
) {
    if (showHideProgress) {

        // Back press and outside taps are disabled and onDismissRequest does nothing, so only the
        // caller's flag can hide this dialog.
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        ) {
            // No progress value is passed, so the ring falls back to CustomCircleProgress's
            // default of 0.1f and reads "10%".
            CustomCircleProgress(
                color = AppColor.mainColor,
                modifier = Modifier
                    .size(35.dp),
                style = MaterialTheme.typography.h5.copy(fontSize = 7.sp)
            )
        }
    }
}

@Preview
@Composable
fun BaseScreenPreview() {
}
