/*
 * Callback on a keyboard action scope that hides the software keyboard and ignores the scope; a
 * null controller makes it do nothing.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.info

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class HideKeyboardAction1(
    private val keyboardController: SoftwareKeyboardController?
) :
    Function1<KeyboardActionScope,Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        keyboardController?.hide()
    }
}
