/*
 * Handles edits to the VAT-inclusive price field, storing that text and deriving the net price
 * from it into the view model.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.info

import com.eltaren.dealersApp.jetpack.helper.extensions.convertToEnglish

internal class PriceFromVatHandler(
    private val addCarInfoViewModel: AddCarInfoScreenViewModel
) : Function1<String,Unit>{
    /**
     * Text longer than 8 characters is ignored; exactly "0" clears both prices; otherwise net =
     * input*100/115 truncated, so "100" gives "86" and unparsable text gives "0".
     */
    override fun invoke(text: String) {
        if (text.length <= 8) {
            when (text) {
                "0" -> {
                    addCarInfoViewModel.priceValueItem.value = null
                    addCarInfoViewModel.priceWithVatValueItem.value = null
                }

                else -> {
                    addCarInfoViewModel.priceValueItem.value =
                        (text.convertToEnglish().toDoubleOrNull()
                            ?.times(100)?.div(115) ?: 0.0).toInt().toString()

                    addCarInfoViewModel.priceWithVatValueItem.value =
                        text.convertToEnglish()
                }
            }
        }
    }
}
