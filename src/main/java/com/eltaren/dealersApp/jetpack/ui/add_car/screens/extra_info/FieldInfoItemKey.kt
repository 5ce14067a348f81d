/*
 * Maps a list index to its SubCategory's key; lazy-list keys must be unique across items.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.extra_info

import com.eltaren.dealersApp.models.SubCategory

@Suppress("FunctionName")
class FieldInfoItemKey(
    private val key: (SubCategory) -> Any,
    private val items: List<SubCategory>
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(items[index])

}
