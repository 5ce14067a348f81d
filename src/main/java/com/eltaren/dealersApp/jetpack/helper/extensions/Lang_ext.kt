/*
 * Applies a language code to the process default locale and to this context's resources, including
 * layout direction, then returns a context built from that configuration.
 */
package com.eltaren.dealersApp.jetpack.helper.extensions

import android.content.Context

import java.util.Locale

fun Context.setAppLocale(language: String): Context {
    val locale = Locale(language)
    Locale.setDefault(locale)

    val config = resources.configuration
    config.setLocale(locale)
    config.setLayoutDirection(locale)

    resources.updateConfiguration(config, resources.displayMetrics)
    return createConfigurationContext(config)
}
