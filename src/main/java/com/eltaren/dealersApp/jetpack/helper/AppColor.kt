/*
 * Holds colour constants for Compose code as one singleton object.
 */
package com.eltaren.dealersApp.jetpack.helper

import androidx.compose.ui.graphics.Color

object AppColor {
    // R.color.colorPrimary
    val mainColor = Color(0xFF0049B0)
}
