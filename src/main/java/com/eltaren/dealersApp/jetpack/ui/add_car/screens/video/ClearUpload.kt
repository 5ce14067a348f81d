/*
 * Cancels the current video upload, clears the chosen files and moves the pager one page forward.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.video

import com.google.accompanist.pager.PagerState
import com.eltaren.dealersApp.jetpack.ui.add_car.NewAddCarActivityViewModel

import net.gotev.uploadservice.UploadService

internal suspend fun clearUpload(
    addVideoScreenViewModel: AddVideoScreenViewModel,
    viewModel: NewAddCarActivityViewModel?,
    pagerState: PagerState?,
) {

    // The cancel flag is set even when viewModel or pagerState is null.
    addVideoScreenViewModel.cancelUpload.value = true

    // The post key is used as the upload id; no upload is stopped when viewModel, keyPost or its
    // value is null.
    viewModel?.keyPost?.value?.also {
        UploadService.stopUpload(it)
    }

    addVideoScreenViewModel.updateSelectedFilesToUpload(null)

    // Suspends until the scroll ends, so the caller resumes on the new page, e.g. page 2 to 3.
    pagerState?.animateScrollToPage(pagerState.currentPage + 1)

}
