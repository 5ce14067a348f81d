/*
 * Turns a per-file span function into the grid's index-based form. The scope is passed through
 * unchanged, and the index selects the file from items, so the index must be in range.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.images

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.eltaren.dealersApp.jetpack.features.data.models.AddPostFile

class ItemSpanLambda(
    private val span: Function2<LazyGridItemSpanScope, AddPostFile, GridItemSpan>,
    private val items: List<AddPostFile>
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span.invoke(scope, items[index])
    }
}
