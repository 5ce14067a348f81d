/*
 * Formats a double with at most one decimal, so 2.0 gives "2".
 */
package com.eltaren.dealersApp.jetpack.helper.extensions

import java.text.DecimalFormat

fun Double.removeTrailingZeros(): String {
    val format = DecimalFormat("###.#")
    return format.format(this)
}
