/*
 * Routes each result of an add or edit post request: success passes the original params to the
 * success callback, both failure kinds show a message, and loading updates go to the loading
 * callback.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.info

import androidx.lifecycle.viewModelScope

import com.eltaren.dealersApp.jetpack.features.data.remote.ApiResult
import com.eltaren.dealersApp.models.BaseResponses
import com.eltaren.dealersApp.models.TPost

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun handleSendDataResult(
    viewModel: AddCarInfoScreenViewModel,
    result: ApiResult<BaseResponses<TPost>>,
    params: MutableMap<String, String>,
    successCallBack: (params: MutableMap<String, String>) -> Unit,
    loadingCallBack: (isLoading: Boolean) -> Unit
) {

    when (result) {
        is ApiResult.Success -> successCallBack(params)
        is ApiResult.Error -> viewModel.viewModelScope.launch(Dispatchers.Main) {
            showSendDataError(viewModel, result)
        }

        is ApiResult.ANError -> viewModel.viewModelScope.launch(Dispatchers.Main) {
            showSendDataAnError(viewModel, result)
        }

        is ApiResult.ShowHieLoading -> loadingCallBack(result.isLoading)
    }
}
