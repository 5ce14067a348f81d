/*
 * Routes each outcome of the template-list request. Success stores the returned templates and
 * rebuilds the lists from them. A server error clears the lists, rebuilds them and shows a toast.
 * A network error goes to showError, and loading states go to loadingCallBack. Error display runs
 * in coroutines launched in viewModelScope on the main dispatcher.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.info

import androidx.lifecycle.viewModelScope
import com.eltaren.dealersApp.jetpack.features.data.models.Template
import com.eltaren.dealersApp.jetpack.features.data.remote.ApiResult
import com.eltaren.dealersApp.models.BaseResponses
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AddSpecTemplateCarResultHandler(private val viewModel: AddCarInfoScreenViewModel, private val loadingCallBack: (Boolean) -> Unit) {

    suspend fun run(apiResult: ApiResult<BaseResponses<List<Template>>>) {
        when (apiResult) {
            is ApiResult.Success -> {
                // A null body or null template list becomes an empty list, so template is never
                // set to null here.
                viewModel.template.value = apiResult.data?.templates?.toMutableList() ?: mutableListOf()
                viewModel.initListWithTemplateValues()
            }
            is ApiResult.Error -> {
                viewModel.clearAllList()
                viewModel.initListWithTemplateValues()
                // launch does not wait, so run returns before the toast is shown.
                viewModel.viewModelScope.launch(Dispatchers.Main) { AddSpecTemplateCarErrorToast(viewModel, apiResult).run() }
            }
            is ApiResult.ANError -> {
                viewModel.viewModelScope.launch(Dispatchers.Main) { AddSpecTemplateCarNetworkError(viewModel, apiResult).run() }
            }
            is ApiResult.ShowHieLoading -> {
                loadingCallBack.invoke(apiResult.isLoading)
            }else -> Unit
        }
    }
}
