/*
 * Parses and formats dates with SimpleDateFormat and turns failures into null or placeholder text
 * instead of throwing. Every formatted result goes through convertToEnglish, so Arabic-Indic
 * digits come out as ASCII.
 */
package com.eltaren.dealersApp.jetpack.helper.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

fun String.getDate(dateFormat: String): Date? {
    val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
    return try {
        sdf.parse(this)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Parsing uses Locale.US while output uses the default locale; a parse error returns "-".
 */
fun String.getDate(currentDateFormat: String?, nextDateFormat: String?): String? {
    val sdf = SimpleDateFormat(currentDateFormat, Locale.US)
    return try {
        sdf.parse(this)?.let { date ->
            SimpleDateFormat(nextDateFormat, Locale.getDefault()).format(date).convertToEnglish()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        "-"
    }
}

// Function to get date from Long timestamp
fun Long.getDate(dateFormat: String): String {
    // Zero means no timestamp and gives "--", distinct from the "-" returned when formatting
    // fails.
    if (this == 0L) return "--"
    val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
    return try {
        val calendar = Calendar.getInstance().apply { timeInMillis = this@getDate }
        sdf.format(calendar.time).convertToEnglish()
    } catch (e: Exception) {
        e.printStackTrace()
        "-"
    }
}

// Extension function to format time as "mm:ss" in a String format
fun Long.formatTime(): String {
    val minutes = TimeUnit.MILLISECONDS.toMinutes(this)
    // Modulo 60 keeps only the leftover seconds: 125000 ms is 2 minutes and 5 seconds, giving
    // "02:05". Minutes are not capped, so long spans show more than two digits.
    val seconds = TimeUnit.MILLISECONDS.toSeconds(this) % 60
    return String.format("%02d:%02d", minutes, seconds)
}
