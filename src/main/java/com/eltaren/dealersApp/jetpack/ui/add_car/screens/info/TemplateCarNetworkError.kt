/*
 * Hands the network error of a failed post template request to the view model's showError.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.info

import com.eltaren.dealersApp.jetpack.features.data.remote.ApiResult
import com.eltaren.dealersApp.models.BaseResponses
import com.eltaren.dealersApp.models.TPost

internal class TemplateCarNetworkError(private val viewModel: AddCarInfoScreenViewModel, private val result: ApiResult<BaseResponses<TPost>>) {

    suspend fun run() {
        // Only an ApiResult.ANError may be passed; other variants make this cast throw.
        viewModel.showError((result as ApiResult.ANError).anError)
    }
}
