/*
 * Renders one sub-category row in the shape of a lazy-list item callback: it finds the SubCategory
 * for the index and shows a SubItem checkbox row only while the shared expanded flag is true,
 * animating it in and out. A checked change updates the local state first, then passes the
 * SubCategory to the caller.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.extra_info

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.eltaren.dealersApp.models.SubCategory

@Suppress("FunctionName")
class FieldInfoItem(
    private val items: List<SubCategory>,
    private val isExpandedState: MutableState<Boolean>,
    private val enabled: Boolean,
    private val onValueChanged: (SubCategory) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws.
        val item = items[index]
        // Set again from item.isSelected on every recomposition, so the model value overrides the
        // saved one, and a click shows at once until the next recomposition.
        val stateItem = rememberSaveable { mutableStateOf(false) }
        stateItem.value = item.isSelected

        AnimatedVisibility(
            visible = isExpandedState.value
        ) {

            Spacer(modifier = Modifier.height(10.dp))
            SubItem(
                item,
                enabled = enabled,
                checkState = stateItem.value,
                onValueChanged = remember(stateItem, onValueChanged) {
                    { subCategory, checked ->
                        stateItem.value = checked
                        onValueChanged(subCategory)
                    }
                }
            )
        }
    }

}
