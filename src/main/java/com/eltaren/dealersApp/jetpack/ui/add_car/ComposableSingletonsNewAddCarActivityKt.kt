/*
 * Holds the composable lambdas that build the add-car ContextScreen with its own pager state and
 * coroutine scope, then wrap it so it lays out right-to-left. lambda2 reads lambda1, so lambda1
 * must stay declared above it in this object.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState

/**
 * The opt-in is required because rememberPagerState is experimental.
 */
@OptIn(ExperimentalPagerApi::class)
internal object ComposableSingletonsNewAddCarActivityKt {
    /**
     * State and scope are remembered, so they survive recomposition; null goes in as the first
     * argument.
     */
    val lambda1: @Composable () -> Unit = {
        val state = rememberPagerState()
        val coroutineScope = rememberCoroutineScope()
        ContextScreen(null, state, coroutineScope)
    }

    // Renders the screen content right-to-left.
    val lambda2: @Composable () -> Unit = {
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl, content = lambda1)
    }
}
