/*
 * Animates the pager one page forward, e.g. page 0 to 1; a null state does nothing.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.video

import com.google.accompanist.pager.PagerState

internal suspend fun scrollToNextPage(pagerState: PagerState?) {
    pagerState?.animateScrollToPage(pagerState.currentPage + 1)
}
