package com.eltaren.dealersApp.jetpack.helper.extensions

import androidx.compose.ui.graphics.Color

// Extension property to convert hex color string to a Compose Color, falling back to white
val String?.color: Color
    get() = try {
        // Accepts forms like "#RRGGBB" or "#AARRGGBB"; null or malformed input throws.
        Color(android.graphics.Color.parseColor(this))
    } catch (e: Exception) {
        Color.White
    }

// Both call forms are used: getColor("#484848") and "#484848".getColor(). The JVM names keep
// them apart from the getter of color above.
@JvmName("getColorOfHex")
fun getColor(hex: String): Color = hex.color

@JvmName("getColorOfString")
fun String.getColor(): Color = color
