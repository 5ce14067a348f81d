package com.eltaren.dealersApp.jetpack.ui.add_car.screens.info

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier

/**
 * Shared composable lambda of the add car info screen that shows the
 * car specifications header field.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
object AddCarInfoScreenSingletons {

    /**
     * Held in an object so every caller reuses this one lambda instance.
     */
    @JvmField
    val lambda_1: @Composable () -> Unit = {
                FieldInfoViews(
                    "اضافة مواصفات السيارة",
                    Modifier,
                    false,
                    false,
                    null,
                    { }
                )
    }
}
