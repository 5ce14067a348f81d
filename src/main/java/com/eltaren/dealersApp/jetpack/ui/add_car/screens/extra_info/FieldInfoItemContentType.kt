/*
 * Maps a list index to the content type of the SubCategory at that position; an out-of-range index
 * throws.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.extra_info

import com.eltaren.dealersApp.models.SubCategory

@Suppress("FunctionName")
class FieldInfoItemContentType(
    private val contentType: (SubCategory) -> Any?,
    private val items: List<SubCategory>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = contentType(items[index])

}
