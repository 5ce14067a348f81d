/*
 * Handles the result of submitting the add-car form, choosing a path from the view model's isEdit
 * flag. When editing, it finishes the hosting activity, then on the main dispatcher shows the
 * response message and posts refresh events. When creating, it stores the new post's id and title,
 * sets isSuccess, posts an ads refresh and moves the pager forward one page.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.extra_info

import android.content.Context
import android.widget.Toast
import com.google.accompanist.pager.PagerState
import com.eltaren.dealersApp.jetpack.ui.add_car.NewAddCarActivity
import com.eltaren.dealersApp.jetpack.ui.add_car.NewAddCarActivityViewModel
import com.eltaren.dealersApp.models.ResponseStatuses
import com.eltaren.dealersApp.models.TPost
import com.eltaren.dealersApp.modules.app.MainApplication
import com.eltaren.dealersApp.modules.app.utility.EventBusHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AddCarSubmitResultHandler(
    private val viewModel: NewAddCarActivityViewModel,
    private val context: Context,
    private val scope: CoroutineScope,
    private val pagerState: PagerState?
) : (ResponseStatuses?, TPost?) -> Unit {
    override fun invoke(response: ResponseStatuses?, data: TPost?) {
        if (viewModel.isEdit.value) {
            // Editing an existing post: close the screen and refresh the post and the ads list
            val activity = context as? NewAddCarActivity
            // The safe cast gives null for any other context; then nothing is finished, but the
            // toast and events still run.
            activity?.finish()
            scope.launch(Dispatchers.Main) {
                // The toast uses the application instance, not the activity being finished. A null
                // message shows an empty toast.
                Toast.makeText(MainApplication.getInstance(), response?.message ?: "", Toast.LENGTH_LONG).show()
                EventBusHelper.RefreshPost(viewModel.postID.value).postEvent()
                EventBusHelper.RefreshMyAds().postEvent()
            }
        } else {
            // New post: remember the created post and move on to the next page
            viewModel.mPostCreatedId.value = data?.getmPpostId() ?: viewModel.postID.value
            viewModel.postTitle.value = data?.title ?: ""
            viewModel.isSuccess.value = true
            scope.launch(Dispatchers.Main) {
                EventBusHelper.RefreshMyAds().postEvent()
            }
            scope.launch {
                // A null pagerState skips scrolling; from page 1 it animates to page 2.
                pagerState?.animateScrollToPage(pagerState.currentPage + 1)
            }
        }
    }
}
