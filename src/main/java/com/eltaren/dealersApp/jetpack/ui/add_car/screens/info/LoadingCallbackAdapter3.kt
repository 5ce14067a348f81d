/*
 * Adapts a loading callback to a Function1 object, passing every Boolean flag straight through.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.info

internal class LoadingCallbackAdapter3(
    private val loadingCallBack: (Boolean) -> Unit
) : Function1<Boolean,Unit>{
    override fun invoke(loading: Boolean) {
        loadingCallBack.invoke(loading)
    }
}
