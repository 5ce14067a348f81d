package com.eltaren.dealersApp.jetpack.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import com.eltaren.dealersApp.R

// The Cairo font files are not in res/, so the system sans-serif family stands in for them.
val carioFontFamily: FontFamily = FontFamily.SansSerif

@Composable
fun PhotographersAppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = lightColors(
            primary = colorResource(R.color.colorPrimary),
            primaryVariant = colorResource(R.color.colorPrimaryDark)
        ),
        typography = Typography(defaultFontFamily = carioFontFamily),
        content = content
    )
}
