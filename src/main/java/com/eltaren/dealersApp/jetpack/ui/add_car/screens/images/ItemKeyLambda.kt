/*
 * Turns a per-file key function into one that takes an index, by reading items at that index
 * first.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.images

import com.eltaren.dealersApp.jetpack.features.data.models.AddPostFile

class ItemKeyLambda(
    private val key: Function1<AddPostFile, Any>,
    private val items: List<AddPostFile>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
