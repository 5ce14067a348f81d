/*
 * Turns a per-file content-type function into one that takes an index, by looking up the file in
 * items first.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.images

import com.eltaren.dealersApp.jetpack.features.data.models.AddPostFile

class ItemContentTypeLambda(
    private val contentType: Function1<AddPostFile, Any>,
    private val items: List<AddPostFile>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return contentType.invoke(items[index])
    }
}
