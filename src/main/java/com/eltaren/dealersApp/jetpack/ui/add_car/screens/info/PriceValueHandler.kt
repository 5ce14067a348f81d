/*
 * Handles edits to the net price field, storing the text after convertToEnglish in the view
 * model's price item.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.info

import com.eltaren.dealersApp.jetpack.helper.extensions.convertToEnglish

internal class PriceValueHandler(
    private val addCarInfoViewModel: AddCarInfoScreenViewModel
) : Function1<String,Unit>{
    /**
     * Input over 8 characters is dropped with no change; only the exact text "0" clears the price
     * to null.
     */
    override fun invoke(text: String) {
        if (text.length <= 8) {
            when (text) {
                "0" -> {
                    addCarInfoViewModel.priceValueItem.value = null
                }

                else -> {
                    addCarInfoViewModel.priceValueItem.value = text.convertToEnglish()
                }
            }
        }
    }
}
