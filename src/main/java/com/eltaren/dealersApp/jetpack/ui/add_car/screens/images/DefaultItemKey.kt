/*
 * Key function that returns null for every index it receives.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.images

object DefaultItemKey : Function1<Any, Any?> {
    override fun invoke(index: Any): Any? = null
}
