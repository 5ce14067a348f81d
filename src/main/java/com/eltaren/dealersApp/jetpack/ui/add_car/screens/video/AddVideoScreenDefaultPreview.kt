/*
 * Defines a no-argument function object whose invoke does nothing when called.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.video

private object AddVideoScreenDefaultPreview : () -> Unit {
    override fun invoke() {}
}
