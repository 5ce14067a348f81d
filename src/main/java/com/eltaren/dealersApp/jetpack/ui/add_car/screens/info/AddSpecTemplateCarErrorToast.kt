/*
 * Shows the message of a failed template-list request as a toast, falling back to a fixed text
 * when that message is null.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.info

import com.eltaren.dealersApp.jetpack.features.data.models.Template
import com.eltaren.dealersApp.jetpack.features.data.remote.ApiResult
import com.eltaren.dealersApp.models.BaseResponses
import com.eltaren.dealersApp.utils.Utils

internal class AddSpecTemplateCarErrorToast(private val viewModel: AddCarInfoScreenViewModel, private val result: ApiResult<BaseResponses<List<Template>>>) {

    suspend fun run() {
        Utils.showToast(
            viewModel.context,
            (result as ApiResult.Error).message ?: "error when add/edit post"
        )
    }
}
