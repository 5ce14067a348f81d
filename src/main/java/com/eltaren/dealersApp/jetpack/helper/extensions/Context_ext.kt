/*
 * Shows a toast with the given message, long by default unless a duration is passed.
 */
package com.eltaren.dealersApp.jetpack.helper.extensions

import android.content.Context
import android.widget.Toast

fun Context?.displayToast(message: String?, duration: Int = Toast.LENGTH_LONG) {
    Toast.makeText(this, message, duration).show()
}
