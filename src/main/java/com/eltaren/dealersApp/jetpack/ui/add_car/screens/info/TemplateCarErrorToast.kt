/*
 * Shows the message of a failed post template request as a toast, or a fixed fallback text when
 * that message is null.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.info

import com.eltaren.dealersApp.jetpack.features.data.remote.ApiResult
import com.eltaren.dealersApp.models.BaseResponses
import com.eltaren.dealersApp.models.TPost
import com.eltaren.dealersApp.utils.Utils

internal class TemplateCarErrorToast(private val viewModel: AddCarInfoScreenViewModel, private val result: ApiResult<BaseResponses<TPost>>) {

    suspend fun run() {
        // The result must be an ApiResult.Error; any other variant makes the cast throw.
        Utils.showToast(
            viewModel.context,
            (result as ApiResult.Error).message ?: "error when add/edit post"
        )
    }
}
