/*
 * Handles a sub-category checkbox change by storing the new checked value in checkState, then
 * calling onCheckedChange with the sub-category.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.extra_info

import androidx.compose.runtime.MutableState
import com.eltaren.dealersApp.models.SubCategory

internal class SubCategoryCheckHandler(
    private val checkState: MutableState<Boolean>,
    private val onCheckedChange: (SubCategory) -> Unit
) : (SubCategory, Boolean) -> Unit {
    override fun invoke(subCategory: SubCategory, checked: Boolean) {
        checkState.value = checked
        onCheckedChange(subCategory)
    }
}
