/*
 * Draws a ring-shaped progress indicator with a percentage label centred inside it. Two
 * CircularProgressIndicators are stacked in one Box: a full white track underneath and a coloured
 * arc on top. The arc and the Text both read the same animated value, so the label and the sweep
 * change together. Both indicators fill the Box, so the passed modifier sets the overall size.
 */
package com.eltaren.dealersApp.jetpack.helper

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun CustomCircleProgress(
    modifier: Modifier = Modifier,
    progress: Float? = null,
    color: Color,
    strokeWidth: Dp = 10.dp,
    style: TextStyle = MaterialTheme.typography.h5.copy(fontSize = 15.sp)
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {

        // A null progress falls back to 0.1f, so the arc is one tenth full and the label reads
        // "10%".
        val percentage = progress ?: 0.1f
        // When the target changes, for example from 0.2 to 0.8, the value eases across with the
        // standard progress animation instead of snapping.
        val animatedPercentage by animateFloatAsState(
            targetValue = percentage,
            animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
        )
        // Progress 1f draws a complete circle as the background track. It is declared first so the
        // coloured arc paints over it.
        CircularProgressIndicator(
            modifier = Modifier
                .fillMaxSize(),
            progress = 1f,
            color = Color.White,
            strokeWidth = strokeWidth
        )
        CircularProgressIndicator(
            modifier = Modifier
                .fillMaxSize(),
            progress = animatedPercentage,
            color = color,
            strokeWidth = strokeWidth
        )
        Text(
            text = "${(animatedPercentage * 100).toInt()}%",
            modifier = Modifier
                .wrapContentWidth(),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = style
        )

    }
}
