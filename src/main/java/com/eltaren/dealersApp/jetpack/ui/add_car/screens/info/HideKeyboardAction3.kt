/*
 * Keyboard action callback that ignores its scope and hides the software keyboard; with a null
 * controller nothing happens.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.info

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class HideKeyboardAction3(
    private val keyboardController: SoftwareKeyboardController?
) : Function1<KeyboardActionScope,Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        keyboardController?.hide()
    }
}
