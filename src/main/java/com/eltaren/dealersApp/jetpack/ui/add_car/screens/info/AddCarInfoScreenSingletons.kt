package com.eltaren.dealersApp.jetpack.ui.add_car.screens.info

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

/**
 * Shared composable lambda of the add car info screen that shows the
 * car specifications header field.
 */
object AddCarInfoScreenSingletons {

    /**
     * Held in an object so every caller reuses this one lambda instance.
     */
    @JvmField
    val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        2082860095,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Trace start and end sit under the same check, so a section is only opened while
                // tracing is active.
                if (isTraceInProgress()) {
                    traceEventStart(
                        2082860095,
                        changed,
                        -1,
                        "com.eltaren.dealersApp.jetpack.ui.add_car.screens.info.ComposableSingletons\$AddCarInfoScreenKt.lambda-1.<anonymous> (AddCarInfoScreen.kt:171)"
                    )
                }
                FieldInfoViews(
                    "اضافة مواصفات السيارة",
                    Modifier,
                    false,
                    false,
                    null,
                    { },
                    composer,
                    221622,
                    8
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    ) as Function2<Composer, Int, Unit>
}
