/*
 * Draws an optional screen title as a full-width, centered lazy-list item with 8dp vertical
 * padding, 16sp h6 text and a fixed grey colour. FieldInfoTitle builds a FieldTitleItem and
 * invokes it with its own LazyItemScope.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.extra_info

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eltaren.dealersApp.jetpack.helper.extensions.getColor

/**
 * Implements a composable function type, so an instance can be passed where lazy item content is
 * expected.
 */
internal class FieldTitleItem(
    private val screenTitle: String?
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // A null title emits nothing, but an empty string still lays out a padded Text.
        screenTitle?.let {
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                color = getColor("#484848"),
                style = MaterialTheme.typography.h6.copy(fontSize = 16.sp),
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * The page title at the top of the options list.
 */
@Composable
fun LazyItemScope.FieldInfoTitle(title: String?) = FieldTitleItem(title).invoke(this)
