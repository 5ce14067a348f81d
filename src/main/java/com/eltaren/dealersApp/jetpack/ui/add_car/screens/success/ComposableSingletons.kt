/*
 * Holds a composable lambda that renders FieldInfoViews with a fixed label and number.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.success

import androidx.compose.runtime.Composable

internal val lambda1: @Composable () -> Unit = {
    FieldInfoViews("اضافة مواصفات السيارة", 3333L)
}
