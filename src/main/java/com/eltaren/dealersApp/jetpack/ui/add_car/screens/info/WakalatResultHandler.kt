/*
 * Turns a successful agency list result into dropdown items for the view model and, when an id is
 * given, selects the matching agency; error, loading and any other results are ignored.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.info

import com.eltaren.dealersApp.jetpack.features.data.models.DropDownItem
import com.eltaren.dealersApp.jetpack.features.data.remote.ApiResult
import com.eltaren.dealersApp.models.WkalatModel

internal fun handleWakalatResult(
    viewModel: AddCarInfoScreenViewModel,
    result: ApiResult<List<WkalatModel>>,
    wakeelId: String?
) {
    when (result) {
        is ApiResult.Success -> {
            val list = arrayListOf<DropDownItem>()
            result.data?.forEach { list.add(DropDownItem(it.id?.toString(), it.name)) }
            // Index 0 holds a placeholder with a null id, so the server items shift down by one.
            list.add(0, DropDownItem(null, "إختر الوكالة"))
            viewModel.setAgencyTypesListFromServer(list)
            if (wakeelId != null) {
                // Looks up wakeelId in agencyTypesItems; if no item matches, the selection is set
                // to null.
                val item = viewModel.agencyTypesItems.value?.firstOrNull { it.id == wakeelId }
                viewModel.selectedAgencyTypesItem.value = item
            }
        }

        is ApiResult.Error -> Unit
        is ApiResult.ShowHieLoading -> Unit
        else -> Unit
    }


}
