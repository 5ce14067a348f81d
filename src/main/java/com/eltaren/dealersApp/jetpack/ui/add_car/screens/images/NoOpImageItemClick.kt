/*
 * A click handler that does nothing, for image items whose taps must be ignored.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.images

internal object NoOpImageItemClick : () -> Unit {
    override fun invoke() {}
}
