/*
 * Shows the video step of the add-car pager, where the user picks or records one video, previews
 * it, watches its upload progress and then moves on or skips. The selected file comes from
 * AddVideoScreenViewModel's state flow, so each pick, upload progress update or delete recomposes
 * the screen. The shared NewAddCarActivityViewModel supplies the edit flag, the post key and the
 * post being edited. A picker result is stored in the screen's view model before the upload
 * starts, and both action buttons hand off to pager-level helpers inside coroutines.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.video

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.lifecycleScope
import com.google.accompanist.pager.PagerState
import com.eltaren.dealersApp.R
import com.eltaren.dealersApp.jetpack.features.data.models.FileUploadStatus
import com.eltaren.dealersApp.jetpack.helper.CustomCircleProgress
import com.eltaren.dealersApp.jetpack.helper.CustomIconButtonText
import com.eltaren.dealersApp.jetpack.helper.extensions.getColor
import com.eltaren.dealersApp.jetpack.helper.native_.PlayerVideoView
import com.eltaren.dealersApp.jetpack.helper.picker.AppPicker
import com.eltaren.dealersApp.jetpack.ui.add_car.NewAddCarActivity
import com.eltaren.dealersApp.jetpack.ui.add_car.NewAddCarActivityViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Every use of viewModel is a safe call, so a null shared view model still renders the pick and
 * record buttons. In that case nothing is loaded from an edited post, and uploads run with isEdit
 * false.
 */
@Composable
fun AddVideoScreen(
    title: String?,
    pagerState: PagerState,
    context: Context = LocalContext.current,
    viewModel: NewAddCarActivityViewModel?,
    addVideoScreenViewModel: AddVideoScreenViewModel = hiltViewModel(),
    scope: CoroutineScope = rememberCoroutineScope(),
) {

    // This is null when the composition's context is not a NewAddCarActivity, so the only use
    // below goes through a safe call.
    val activity = LocalContext.current as? NewAddCarActivity


    // Collecting the flow as state means every new emission (a new pick, a progress change or a
    // delete) recomposes the whole screen, including the preview and the button enable flags.
    val selectedVideoFile by addVideoScreenViewModel.selectedVideoFilesToUploadState.collectAsState()

    // The callback runs once per picker result, in order: it stores the result, copies the edit
    // state, then starts the upload. Because startUploadFile runs after
    // updateSelectedFilesToUpload, it acts on the file just stored.
    val videoPickerLauncher =
        AppPicker.videoPickerResultView(context) { result ->
            addVideoScreenViewModel.updateSelectedFilesToUpload(result)
            val key = viewModel?.keyPost?.value ?: ""
            // This is true only when the shared edit value is exactly true, so a null view model
            // or null value counts as not editing.
            addVideoScreenViewModel.isEdit = viewModel?.isEdit?.value == true
            // The upload is always started with isOnline set to false and with the post key read
            // at the moment of the pick.
            addVideoScreenViewModel.startUploadFile(context, isOnline = false, keyPost = key)
        }

    LaunchedEffect(key1 = Unit, block = {
        activity?.lifecycleScope?.launch {
        }

    })


    // init video from the post being edited
    if (!addVideoScreenViewModel.isVideoInitFromEdit.value) {
        // The LaunchedEffect is only composed while the flag is false and the edited post has a
        // non-null image list. Setting the flag to true removes this branch on the next
        // recomposition, so the edited post's video is loaded at most once per view model.
        viewModel?.mPost?.value?.images?.let {
            LaunchedEffect(Unit) {
                // After the 200 ms wait, images are read again from mPost instead of reusing the
                // captured list. A post replaced during the delay is therefore the one loaded, and
                // a list that became null is skipped.
                delay(200)
                viewModel.mPost.value.images?.let { images ->
                    addVideoScreenViewModel.initVideoFromEdit(images)
                    addVideoScreenViewModel.isVideoInitFromEdit.value = true
                }
            }
        }
    }


    // The column fills the screen. Its two weighted spacers split the free height equally, which
    // keeps the video area centred between the title and the bottom buttons.
    Column(
        modifier = Modifier
            .background(color = Color.White)
            .fillMaxSize()
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The heading is omitted entirely when no title is passed, and the weighted spacer below
        // then starts at the top padding.
        if (title != null) {
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                color = getColor("#484848"),
                style = MaterialTheme.typography.h6.copy(fontSize = 16.sp),
                textAlign = TextAlign.Center
            )
        }

        Spacer(modifier = Modifier.weight(1f))

        Box(modifier = Modifier
            .fillMaxWidth(), contentAlignment = Alignment.Center) {

            // In edit mode, a loaded post whose video_ready equals 0 shows only a waiting message.
            // This replaces both the preview and the picker buttons, so no new video can be chosen
            // until that value changes.
            if (viewModel?.mPost?.value != null && viewModel.isEdit.value == true && viewModel.mPost.value.video_ready == 0) {
                Text(
                    text = "يوجد فيديو قيد التحميل , الرجاء الانتظار حتى يتم تحميله",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    color = getColor("#484848"),
                    style = MaterialTheme.typography.h6.copy(fontSize = 16.sp),
                    textAlign = TextAlign.Center
                )
            }
            else {
                // Once a file is selected, the screen shows a re-record/delete row, a preview with
                // progress and a pick-from-files button. With no file selected, it shows only the
                // two large pick and record buttons.
                if (selectedVideoFile != null) {

                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {


                            // Re-recording goes through the same launcher as the first pick, so
                            // its result also replaces the selection and starts a new upload. The
                            // button is disabled only while the status is Uploading.
                            CustomIconButtonText(
                                modifier = Modifier
                                    .height(40.dp),
                                title = "تصوير فيديو اخر",
                                iconResource = R.drawable.ic_camera_dark,
                                onClick = {
                                    videoPickerLauncher.launch(
                                        AppPicker.createVideoCameraIntent(
                                            context
                                        )
                                    )
                                          },
                                enable = selectedVideoFile?.fileUploadStatus != FileUploadStatus.Uploading,
                                colors = ButtonDefaults.buttonColors(backgroundColor = Color.White, contentColor = getColor("#484848")),
                                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                                iconTint = getColor("#484848")

                            )

                            // The weighted spacer pushes the delete button to the far end of the
                            // row, away from the record button.
                            Spacer(modifier = Modifier.weight(1f))

                            // Unlike the other actions, delete stays enabled during an upload.
                            CustomIconButtonText(
                                modifier = Modifier
                                    .height(40.dp),
                                title = "حذف",
                                iconResource = R.drawable.ic_delete_,
                                onClick = {
                                    addVideoScreenViewModel.onDeleteVideoClick(
                                        context,
                                        selectedVideoFile,
                                        viewModel?.isEdit?.value,
                                        false
                                    ) {
                                        // The callback clears the edited post's image list. Since
                                        // both the edit-load branch and the waiting check read
                                        // from mPost, a deleted video is not loaded back from the
                                        // post.
                                        viewModel?.mPost?.value?.images = mutableListOf()
                                    }
                                          },
                                colors = ButtonDefaults.buttonColors(backgroundColor = Color.White, contentColor = getColor("#484848")),
                                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                                iconTint = getColor("#D22929")

                            )

                        }

                        // Keeps a fixed 8 dp gap between the action row and the 160 dp preview
                        // box.
                        Spacer(modifier = Modifier.height(8.dp))

                        Box(modifier = Modifier
                            .fillMaxWidth()
                            .height(160.dp), contentAlignment = Alignment.Center) {

                            // The factory builds PlayerVideoView only once for this position in
                            // the tree. The update block runs again on recomposition, so a new
                            // selection is passed to the same view through setData with the file's
                            // path.
                            AndroidView(
                                factory = { PlayerVideoView(it) },
                                modifier = Modifier.fillMaxSize(),
                                update = { view ->
                                    view.setData(
                                        selectedVideoFile?.path
                                    )
                                },
                            )

                            // The circular progress sits on top of the preview, centred by the
                            // Box, only for the ToUpload and Uploading statuses. Any other status
                            // shows the preview alone.
                            if (selectedVideoFile?.fileUploadStatus == FileUploadStatus.ToUpload || selectedVideoFile?.fileUploadStatus == FileUploadStatus.Uploading)
                                CustomCircleProgress(
                                    modifier = Modifier.size(60.dp),
                                    progress = selectedVideoFile?.progress,
                                    color = colorResource(id = R.color.colorPrimary),
                                    strokeWidth = 8.dp,
                                    style = MaterialTheme.typography.h5.copy(
                                        color = colorResource(id = R.color.colorPrimary),
                                        fontSize = 12.sp
                                    ),
                                )
                        }

                        // Separates the preview box from the pick-from-files button below it by 8
                        // dp.
                        Spacer(modifier = Modifier.height(8.dp))


                        // This button opens the file picker rather than the camera, and it is
                        // disabled under the same rule as the re-record button.
                        CustomIconButtonText(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(40.dp),
                            title = "تحميل فيديو",
                            iconResource = R.drawable.ic_publish,
                            textStyle = MaterialTheme.typography.caption.copy(fontSize = 14.sp),
                            onClick = { videoPickerLauncher.launch(AppPicker.createVideoFilePickerIntent()) },
                            enable = selectedVideoFile?.fileUploadStatus != FileUploadStatus.Uploading,
                            colors = ButtonDefaults.buttonColors(backgroundColor = getColor("#D8D8D8"), contentColor = getColor("#484848")),
                            contentPadding = PaddingValues(8.dp)
                        )

                    }


                } else {

                    // The empty state spaces its two buttons 16 dp apart. Neither button has an
                    // enable rule, since no upload can be running without a selected file.
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Launches the same picker with the file-picker intent instead of the
                        // camera intent.
                        CustomIconButtonText(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(40.dp),
                            title = "تحميل فيديو",
                            iconResource = R.drawable.ic_publish,
                            textStyle = MaterialTheme.typography.caption.copy(fontSize = 14.sp),
                            onClick = { videoPickerLauncher.launch(AppPicker.createVideoFilePickerIntent()) },
                            colors = ButtonDefaults.buttonColors(backgroundColor = getColor("#D8D8D8"), contentColor = getColor("#484848")),
                            contentPadding = PaddingValues(8.dp)
                        )
                        // This button and the earlier re-record button build the camera intent
                        // from the same context.
                        CustomIconButtonText(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(40.dp),
                            title = "تسجيل فيديو جديد",
                            iconResource = R.drawable.ic_camera_white,
                            textStyle = MaterialTheme.typography.caption.copy(fontSize = 14.sp),
                            onClick = { videoPickerLauncher.launch(AppPicker.createVideoCameraIntent(context)) },
                            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.colorPrimary), contentColor = Color.White),
                            contentPadding = PaddingValues(8.dp)
                        )

                    }
                }
            }


        }

        // This second weighted spacer takes the same share of free height as the first one.
        Spacer(modifier = Modifier.weight(1f))


        // The click only launches a coroutine on the remembered scope. The helper runs outside the
        // click handler and receives the pager state so it can change page.
        CustomIconButtonText(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            title = "الخطوة التالية",
            iconResource = R.mipmap.ic_true,
            textStyle = MaterialTheme.typography.caption.copy(fontSize = 15.sp),
            onClick = { scope.launch {  scrollToNextPage(pagerState) } },
            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.colorPrimary), contentColor = Color.White),
            contentPadding = PaddingValues(4.dp)
        )

        // Adds a fixed 8 dp gap between the next-step and skip buttons.
        Spacer(modifier = Modifier.height(8.dp))

        // Skip passes both view models and the pager state to clearUpload in a coroutine. The
        // null-safe shared view model is passed through as it is.
        CustomIconButtonText(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            title = "تخطي",
            textStyle = MaterialTheme.typography.caption.copy(fontSize = 15.sp),
            onClick = { scope.launch { clearUpload(addVideoScreenViewModel, viewModel, pagerState) } },
            colors = ButtonDefaults.buttonColors(backgroundColor = getColor("#D8D8D8"), contentColor = getColor("#484848")),
            contentPadding = PaddingValues(4.dp)
        )

    }



}

/**
 * Renders the re-record button on its own, with the same colours and icon tint as in the
 * selected-file row, but at 30 dp height and with an empty click handler.
 */
@ExperimentalFoundationApi
@Composable
fun DefaultPreview() {
    CustomIconButtonText(
        modifier = Modifier
            .height(30.dp),
        title = "تصوير فيديو اخر",
        iconResource = R.drawable.ic_camera_dark,
        onClick = { },
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.White, contentColor = getColor("#484848")),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        iconTint = getColor("#484848")

    )

}
