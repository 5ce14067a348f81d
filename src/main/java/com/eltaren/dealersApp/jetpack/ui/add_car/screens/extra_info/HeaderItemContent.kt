/*
 * Renders one collapsible section header in a lazy list: a 10dp spacer, then HeaderItem. Its click
 * handler flips the model's isExpanded flag and copies it into expandedState so the UI recomposes.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.extra_info

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.eltaren.dealersApp.models.Structured

internal class HeaderItemContent(
    private val expandedState: MutableState<Boolean>,
    private val item: Structured
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Spacer(Modifier.height(10.dp))
        HeaderItem(
            expandedState.value,
            item
        ) {
            // Toggle the section and mirror the new state into the compose state
            item.isExpanded = !item.isExpanded
            // The model is flipped first, so expandedState always ends equal to item.isExpanded.
            expandedState.value = item.isExpanded
        }
    }
}
