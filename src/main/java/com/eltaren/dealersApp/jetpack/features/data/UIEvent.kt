/*
 * Commands a screen reacts to: show a message, toggle loading, or finish with an optional message.
 */
package com.eltaren.dealersApp.jetpack.features.data

sealed class UIEvent {
    data class ShowSnackBar(val message: String?) : UIEvent()
    data class ShowToast(val message: String?) : UIEvent()
    data class ShowHideLoading(val isLoading: Boolean) : UIEvent()
    data class Done(val message: String? = null) : UIEvent()
}
