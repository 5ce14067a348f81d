/*
 * Passes the anError payload of a failed send to the view model's showError.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.info

import com.eltaren.dealersApp.jetpack.features.data.remote.ApiResult

internal fun showSendDataAnError(
    viewModel: AddCarInfoScreenViewModel,
    result: ApiResult.ANError
) {
    viewModel.showError(result.anError)
}
