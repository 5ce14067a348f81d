/*
 * Reacts to grid changes by scrolling the image pager, each time inside a new coroutine on the
 * given scope. After a delete it first recomputes the feature image and then moves one page
 * forward; otherwise it jumps to the given index.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.images

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.eltaren.dealersApp.jetpack.ui.add_car.NewAddCarActivityViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
private class PagerScrollHandler(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val addImagesScreenViewModel: AddImagesScreenViewModel,
    private val viewModel: NewAddCarActivityViewModel?,
    private val pagerState: PagerState?
) : Function2<Boolean, Int?, Unit> {
    override fun invoke(isDelete: Boolean, index: Int?) {
        if (isDelete) {
            scope.launch {
                val uploadedJustImages = addImagesScreenViewModel.selectedExternalFilesToUploadState.value
                // Sets the feature id to the id of the first file marked featured, or to null when
                // no file is marked.
                viewModel?.featureImageID?.let { featureImageIDState ->
                    val featuredFile = uploadedJustImages.firstOrNull { it.isFeatured == true }
                    featureImageIDState.value = featuredFile?.id
                }
                pagerState?.let { pagerState ->
                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                }
            }
        } else {
            scope.launch {
                // A null pager state or a null index makes this branch do nothing.
                pagerState?.let { pagerState ->
                    index?.let { pagerState.animateScrollToPage(it) }
                }
            }
        }
    }
}
