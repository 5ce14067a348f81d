/*
 * Wraps a loading callback as its own function type, forwarding each loading flag unchanged.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.info

internal class LoadingCallbackAdapter2(
    private val loadingCallBack: (Boolean) -> Unit
) : (Boolean)-> Unit{
    override fun invoke(loading: Boolean) {
        loadingCallBack.invoke(loading)
    }
}
