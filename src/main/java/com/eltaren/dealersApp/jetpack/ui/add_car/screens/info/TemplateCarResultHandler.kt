/*
 * Routes each outcome of the post template request. Success hands the original params and the
 * returned template to successCallBack. A server error shows a toast, and a network error goes to
 * showError. Loading changes go to loadingCallBack, and any other variant is ignored. Error
 * display runs in main-dispatcher coroutines in viewModelScope.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.info

import androidx.lifecycle.viewModelScope
import com.eltaren.dealersApp.jetpack.features.data.remote.ApiResult
import com.eltaren.dealersApp.models.BaseResponses
import com.eltaren.dealersApp.models.TPost
import com.eltaren.dealersApp.models.TTemplate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TemplateCarResultHandler(private val successCallBack: (Map<String, String>, TTemplate?) -> Unit, private val params: Map<String, String>, private val viewModel: AddCarInfoScreenViewModel, private val loadingCallBack: (Boolean) -> Unit) {

    suspend fun run(apiResult: ApiResult<BaseResponses<TPost>>) {
        when (apiResult) {
            is ApiResult.Success -> {
                // The template passed on is null when the body or its template is null, so the
                // callback must accept null.
                successCallBack.invoke(params, apiResult.data?.template)
            }
            is ApiResult.Error -> {
                viewModel.viewModelScope.launch(Dispatchers.Main) { TemplateCarErrorToast(viewModel, apiResult).run() }
            }
            is ApiResult.ANError -> {
                viewModel.viewModelScope.launch(Dispatchers.Main) { TemplateCarNetworkError(viewModel, apiResult).run() }
            }
            is ApiResult.ShowHieLoading -> {
                loadingCallBack.invoke(apiResult.isLoading)
            }else -> Unit
        }
    }
}
