/*
 * Stores a chosen VAT type, then sets or clears the VAT-inclusive price from the current net
 * price.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.info

import com.eltaren.dealersApp.jetpack.features.data.models.DropDownItem
import com.eltaren.dealersApp.jetpack.helper.extensions.convertToEnglish

internal class VatTypeHandler(
    private val addCarInfoViewModel: AddCarInfoScreenViewModel
) : Function1<DropDownItem,Unit>{
    override fun invoke(item: DropDownItem) {
        addCarInfoViewModel.selectedVatTypesItem.value = item
        // Only id "0" computes net*115/100, truncated: "100000" gives "115000", a null or
        // unparsable net gives "0"; other ids clear it.
        if (item.id == "0") {
            addCarInfoViewModel.priceWithVatValueItem.value = ((addCarInfoViewModel.priceValueItem.value?.convertToEnglish()
                ?.toDoubleOrNull() ?: 0.0) * 115 / 100).toInt().toString()
        } else {
            addCarInfoViewModel.priceWithVatValueItem.value = null
        }
    }
}
