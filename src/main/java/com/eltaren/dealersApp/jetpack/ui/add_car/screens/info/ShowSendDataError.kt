/*
 * Shows the error result's message as a toast, using a fixed fallback text when the message is
 * null.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.info

import com.eltaren.dealersApp.jetpack.features.data.remote.ApiResult
import com.eltaren.dealersApp.utils.Utils

internal fun showSendDataError(
    viewModel: AddCarInfoScreenViewModel,
    result: ApiResult.Error
) {
    Utils.showToast(
        viewModel.context,
        result.message ?: "error when add/edit post"
    )
}
