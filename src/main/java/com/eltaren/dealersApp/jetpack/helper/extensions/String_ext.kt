/*
 * Converts Arabic-Indic digits to ASCII and formats nullable timestamps as date strings.
 */
package com.eltaren.dealersApp.jetpack.helper.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun String?.convertToEnglish(): String {
    // Null and empty input both return an empty string.
    if (this.isNullOrEmpty()) return ""

    return this
        .replace(Regex("١"), "1")
        .replace(Regex("٢"), "2")
        .replace(Regex("٣"), "3")
        .replace(Regex("٤"), "4")
        .replace(Regex("٥"), "5")
        .replace(Regex("٦"), "6")
        .replace(Regex("٧"), "7")
        .replace(Regex("٨"), "8")
        .replace(Regex("٩"), "9")
        .replace(Regex("٠"), "0")
}

/**
 * A null timestamp returns null; otherwise the date is formatted with Locale.US, day/month/year by
 * default.
 */
fun Long?.getDate(
    format: String = "dd/MM/yyyy"
): String? {
    if (this == null)
        return null
    val dateFormat = SimpleDateFormat(format, Locale.US)
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    return dateFormat.format(calendar.time)
}
