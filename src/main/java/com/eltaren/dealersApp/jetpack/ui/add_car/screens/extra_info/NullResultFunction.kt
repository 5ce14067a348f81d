/*
 * A single shared function object that ignores its argument and always returns null.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.extra_info

internal object NullResultFunction : (Any?) -> Nothing? {
    override fun invoke(param: Any?): Nothing? {
        return null
    }
}
