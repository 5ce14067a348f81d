/*
 * Passes the network error carried by a failed template-list request on to the view model's
 * showError.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.info

import com.eltaren.dealersApp.jetpack.features.data.models.Template
import com.eltaren.dealersApp.jetpack.features.data.remote.ApiResult
import com.eltaren.dealersApp.models.BaseResponses

internal class AddSpecTemplateCarNetworkError(private val viewModel: AddCarInfoScreenViewModel, private val result: ApiResult<BaseResponses<List<Template>>>) {

    suspend fun run() {
        // Only an ApiResult.ANError may be passed here; other variants make the cast throw.
        viewModel.showError((result as ApiResult.ANError).anError)
    }
}
