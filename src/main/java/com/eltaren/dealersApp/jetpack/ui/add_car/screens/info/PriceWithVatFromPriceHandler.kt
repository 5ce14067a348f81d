/*
 * Handles edits to the net price field, storing that text and deriving the VAT-inclusive price
 * from it.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.info

import com.eltaren.dealersApp.jetpack.helper.extensions.convertToEnglish

internal class PriceWithVatFromPriceHandler(
    private val addCarInfoViewModel: AddCarInfoScreenViewModel
) : Function1<String,Unit>{
    /**
     * Text over 8 characters is ignored; exactly "0" clears both prices; otherwise VAT-inclusive =
     * input*115/100 truncated, so "100000" gives "115000" and unparsable input gives "0".
     */
    override fun invoke(text: String) {
        if (text.length <= 8) {
            when (text) {
                "0" -> {
                    addCarInfoViewModel.priceValueItem.value = null
                    addCarInfoViewModel.priceWithVatValueItem.value = null
                }

                else -> {
                    addCarInfoViewModel.priceWithVatValueItem.value =
                        (text.convertToEnglish().toDoubleOrNull()
                            ?.times(115)?.div(100) ?: 0.0).toInt().toString()

                    addCarInfoViewModel.priceValueItem.value =
                        text.convertToEnglish()
                }
            }
        }
    }
}
