/*
 * Adapts a Boolean callback to the view model by passing isVisible straight to showHideLoading.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.extra_info

import com.eltaren.dealersApp.jetpack.ui.add_car.NewAddCarActivityViewModel

internal class LoadingToggleHandler(
    private val viewModel: NewAddCarActivityViewModel
) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        viewModel.showHideLoading(isVisible)
    }
}
