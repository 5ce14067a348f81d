/*
 * Hides the software keyboard whenever invoked with a keyboard action scope, which it ignores; a
 * null controller makes it a no-op.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.info

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class HideKeyboardAction5(
    private val keyboardController: SoftwareKeyboardController?
) : Function1<KeyboardActionScope,Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        keyboardController?.hide()
    }
}
