/*
 * Starts an add or edit post request and collects its result flow in the given scope, passing each
 * emitted result to handleSendDataResult with the same params and callbacks.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.info

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal fun sendDataFlow(
    viewModelScope: CoroutineScope,
    viewModel: AddCarInfoScreenViewModel,
    isEdit: Boolean?,
    params: MutableMap<String, String>,
    successCallBack: (params: MutableMap<String, String>) -> Unit,
    loadingCallBack: (isLoading: Boolean) -> Unit
) {
    // Only true selects editPost; both false and null fall through to addPost.
    when (isEdit) {
        true -> viewModel.repository.editPost(params)
        else -> viewModel.repository.addPost(params)
    }
        .onEach {
            handleSendDataResult(
                viewModel = viewModel,
                result = it,
                params = params,
                successCallBack = successCallBack,
                loadingCallBack = loadingCallBack
            )
        }.launchIn(viewModelScope)

}
