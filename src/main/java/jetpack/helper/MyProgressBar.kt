/*
 * Draws a linear progress bar whose fill eases toward a percentage input over 1.5 seconds. An
 * effect keyed on the input copies it into remembered state, which the animated value follows.
 */
package jetpack.helper

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun MyProgressBar(
    indicatorProgress: Float,
    modifier: Modifier,
    color: Color,
    backgroundColor: Color,
) {
    // Starts at 0, so the first display animates up from empty.
    var currentProgress by remember { mutableStateOf(0f) }
    val progressValue by animateFloatAsState(
        targetValue = currentProgress,
        animationSpec = tween(1500, easing = FastOutSlowInEasing)
    )

    // The progress is given in percent; the indicator expects 0..1.
    LinearProgressIndicator(
        progress = progressValue / 100,
        modifier = modifier,
        color = color,
        backgroundColor = backgroundColor
    )

    // Runs again only when the input changes; for example, 40 then 70 moves the fill from 0.4 to
    // 0.7.
    LaunchedEffect(indicatorProgress) { currentProgress = indicatorProgress }
}
