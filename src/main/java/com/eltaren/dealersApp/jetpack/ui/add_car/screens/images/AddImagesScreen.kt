/*
 * Builds the photo step of the add-car pager. The user adds images one at a time from the camera
 * or the gallery, and each is handed to AddImagesScreenViewModel for upload. The screen then shows
 * the files as a grid whose cells change with each file's upload status. It keeps the featured
 * image id on the activity's NewAddCarActivityViewModel in step with uploads, deletions and taps.
 * When a post is being edited, the post's existing images are loaded into the screen's view model
 * once, guarded by isImagesInitFromEdit. The pager moves to the next page only after
 * checkImagesValidation reports the images as valid.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.images

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.foundation.Image
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.loader.content.CursorLoader
import com.google.accompanist.pager.PagerState
import com.eltaren.dealersApp.R
import com.eltaren.dealersApp.jetpack.features.data.models.AddPostFile
import com.eltaren.dealersApp.jetpack.features.data.models.FileUploadStatus
import com.eltaren.dealersApp.jetpack.helper.CustomCircleProgress
import com.eltaren.dealersApp.jetpack.helper.CustomIconButtonText
import com.eltaren.dealersApp.jetpack.helper.Util
import com.eltaren.dealersApp.jetpack.helper.extensions.getColor
import com.eltaren.dealersApp.jetpack.helper.picker.AppPicker
import com.eltaren.dealersApp.jetpack.ui.add_car.NewAddCarActivity
import com.eltaren.dealersApp.jetpack.ui.add_car.NewAddCarActivityViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val TAG = "AddImagesScreen"
/**
 * Every use of viewModel goes through a safe call. With a null viewModel, uploads still start, but
 * with a null post id and edit flag, and no featured id is recorded.
 */
@Composable
fun AddImagesScreen(
    title:String?,
    pagerState:PagerState,
    context: Context = LocalContext.current,
    viewModel: NewAddCarActivityViewModel?,
    addImagesScreenViewModel: AddImagesScreenViewModel = hiltViewModel(),
    scope: CoroutineScope = rememberCoroutineScope()
){
    val activityContext = LocalContext.current as? NewAddCarActivity
    // Collecting the view model's file list as state makes the grid recompose whenever a file is
    // added or removed, or its upload status or progress changes.
    val imagesList  = addImagesScreenViewModel.selectedExternalFilesToUploadState.collectAsState()

    // A cancelled pick gives null and is ignored. A picked file is wrapped in a one-element list
    // and uploaded right away. The callback makes the uploaded image featured only while no
    // featured id is set, so the first image to finish uploading becomes featured by default.
    val galleryLauncher = AppPicker.newImageSinglePickerResultView2(context) {
        it?.let {
            addImagesScreenViewModel.updateSelectedFilesToUpload(listOf(it))
            addImagesScreenViewModel.startUploadFile(context,viewModel?.postID?.value?.toString(),viewModel?.isEdit?.value) { imageId ->
                if (viewModel?.featureImageID?.value == null) viewModel?.featureImageID?.value = imageId
            }
        }
    }
    // Follows the same path as the gallery launcher, so camera and gallery images share the same
    // rule for the default featured image.
    val cameraLauncher = AppPicker.cameraTakeImageResultView(context) {
        it?.let {
            addImagesScreenViewModel.updateSelectedFilesToUpload(listOf(it))
            addImagesScreenViewModel.startUploadFile(context,viewModel?.postID?.value?.toString(),viewModel?.isEdit?.value) { imageId ->
                if (viewModel?.featureImageID?.value == null) viewModel?.featureImageID?.value = imageId
            }
        }
    }

    // The edit images are loaded only when the view model has not yet been initialised from the
    // post and the post has a non-null image list. Because the flag lives in the view model,
    // recompositions or returning to this page do not load the images a second time.
    if (!addImagesScreenViewModel.isImagesInitFromEdit.value && viewModel?.mPost?.value?.images!=null)
        LaunchedEffect(key1 = Unit, block ={
            // wait briefly before initializing images from the post
            delay(200)
            viewModel.mPost.value!!.images?.let { images->
            viewModel.featureImageID.value = images.firstOrNull { it.is_featured==1 }?.id?.toString()
             addImagesScreenViewModel.initImageFromEdit(images)
             // The flag is set only after the images are handed over, so it is not set when the
             // post's image list becomes null before the delay ends.
             addImagesScreenViewModel.isImagesInitFromEdit.value = true
            }
        })

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxSize()
                .padding(8.dp)) {
            title?.let {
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

            // Empty means no files at all. In that case the grid shows one column with a single
            // blank item instead of two columns of images.
            val isEmptyList = imagesList.value.size<=0
            val isEnable = true
        // For example, three files give two columns, laid out as two rows of two cells and one
        // cell.
        LazyVerticalGrid(columns = GridCells.Fixed(
            when {
                isEmptyList -> 1
                else -> 2
            }
        ),
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentPadding = PaddingValues(0.dp),

        ){
            when{
                isEmptyList->{
                    item { }
                }
                else -> {
                    // Each file's callbacks forward the file to the screen's view model. Deleting
                    // the featured image replaces featureImageID with the id the view model
                    // returns. A retried upload follows the same default-feature rule as a new
                    // upload.
                    items(imagesList.value) { item ->
                            ImageItem(
                                file = item,
                                isEnable = isEnable,
                                onDeleteImageClick = {
                                    addImagesScreenViewModel.onDeleteImageClick(context, it, viewModel?.isEdit?.value) { featuredId ->
                                        if (viewModel?.featureImageID?.value == it.id) viewModel?.featureImageID?.value = featuredId
                                    }
                                },
                                onRetryToUploadImageClick = {
                                    addImagesScreenViewModel.onRetryToUploadImageClick(it, viewModel?.postID?.value?.toString(), viewModel?.isEdit?.value) { imageId ->
                                        if (viewModel?.featureImageID?.value == null) viewModel?.featureImageID?.value = imageId
                                    }
                                },
                                onSetFeatureImageClick = {
                                    addImagesScreenViewModel.onSetFeatureImageClick(it)
                                    // The tapped image's id is the one sent as feature_image_id.
                                    viewModel?.featureImageID?.value = it.id
                                }
                            )
                        }
                }
            }
        }
            // The bottom area has a row with the camera and gallery buttons of equal width,
            // followed by the button for the next step.
            Column(
                Modifier.fillMaxWidth()
            ){
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    CustomIconButtonText(
                        modifier = Modifier.weight(1f),
                        text = "التقط صورة بالكاميرا",
                        drawable = R.mipmap.ic_camera,
                        style = MaterialTheme.typography.caption.copy(fontSize = 14.sp),
                        onClick = {
                            when{
                                // When canAddImages returns false, the tap does nothing and no
                                // picker opens.
                                addImagesScreenViewModel.canAddImages()->{
                                    // A new image uri is created for each capture and passed to
                                    // the camera as the place to write the photo.
                                    cameraLauncher.launch(AppPicker.createCameraImageUri(context))
                                }
                            }
                        },
                        buttonColors =ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.colorPrimary), contentColor = Color.White),
                        iconPadding = PaddingValues(8.dp)
                    )
                    CustomIconButtonText(
                        modifier = Modifier.weight(1f),
                        text = "حمل صورة من جوالك",
                        drawable = R.mipmap.ic_gallery,
                        style = MaterialTheme.typography.caption.copy(fontSize = 14.sp),
                        onClick = {
                            when{
                                addImagesScreenViewModel.canAddImages()->{
                                    // The gallery picker is started with a fresh intent from
                                    // AppPicker for a single image.
                                    galleryLauncher.launch(AppPicker.createImagePickerIntent())
                                }
                            }
                        },
                        buttonColors =ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.colorPrimary), contentColor = Color.White),
                        iconPadding = PaddingValues(8.dp)
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))
                CustomIconButtonText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp),
                    text = "الخطوة التالية",
                    drawable = R.mipmap.ic_true,
                    style = MaterialTheme.typography.caption.copy(fontSize = 15.sp),
                    onClick = {
                        addImagesScreenViewModel.checkImagesValidation { isValid, _ ->
                            if (isValid) {
                                // Scrolling the pager is a suspending call, so it is launched in
                                // the scope remembered by this composable.
                                scope.launch {
                                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                                }
                            }
                        }
                    },
                    buttonColors =ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.colorPrimary), contentColor = Color.White),
                    iconPadding = PaddingValues(4.dp)
                )
            }
    }
    }
}

/**
 * Looks up the file-system path for a content uri by asking MediaStore for its DATA column.
 * CursorLoader.loadInBackground runs the query on the calling thread. If the query returns no
 * cursor, the result is null.
 */
private fun getRealPathFromURI(contentURI: Uri,context: Context): String? {
    val result: String?
    val proj = arrayOf(MediaStore.Images.Media.DATA)
    val cursorLoader = CursorLoader(
        context,
        contentURI, proj, null, null, null
    )
    val cursor = cursorLoader.loadInBackground()
    if (cursor == null) {
        result = null
    } else {
        val column_index: Int = cursor
            .getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        // Only the first row is read, since a single uri is expected to match one media row. The
        // cursor is closed before returning.
        cursor.moveToFirst()
        result = cursor.getString(column_index)
        cursor.close()
    }
    return result
}

/**
 * Draws one square grid cell: the cropped image, with overlays chosen by the file's upload status.
 * Uploaded files get delete and featured controls. Files waiting, uploading or failed get a pale
 * veil with progress or a retry button.
 */
@Composable
private fun ImageItem(
    file: AddPostFile,
    isEnable:Boolean?,
    onDeleteImageClick: (file: AddPostFile) -> Unit,
    onRetryToUploadImageClick: (file: AddPostFile) -> Unit,
    onSetFeatureImageClick: (file: AddPostFile) -> Unit
    ) {
    // aspectRatio(1f) sets the cell height equal to its width, and the width comes from the grid
    // column.
    Box(modifier = Modifier
        .padding(8.dp)
        .aspectRatio(1f)){

        // load image from any path
        Util.LoadImage(file.path?:""){
            Image(
                painter = it ,
                "",
                modifier = Modifier
                    .fillMaxSize()
                    .clickable {
                        // Tapping an uploaded image asks for it to become the featured image.
                        if (isEnable==true && file.fileUploadStatus == FileUploadStatus.Uploaded) onSetFeatureImageClick(file)
                    },
                contentScale = ContentScale.Crop
            )
        }
        // Images Actions
        if (file.fileUploadStatus ==FileUploadStatus.Uploaded){
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                if (isEnable==true)
                IconButton(onClick = {
                    onDeleteImageClick(file)
                }) {
                    Icon(
                        painter = painterResource(id = R.mipmap.ic_delete),
                        contentDescription = "",
                        Modifier.padding(4.dp).size(24.dp),
                        tint = Color.Unspecified
                    )
                }

                // The weighted spacer pushes the featured badge to the far end of the row, even
                // when the delete button is not shown.
                Spacer(Modifier.weight(1f))

                // A null isFeatured counts as not featured. The badge's button has an empty click
                // handler, so it only shows the state.
                if (file.isFeatured ==true)
                IconButton(onClick = {}) {
                    Icon(
                        painter = painterResource(id = R.mipmap.ic_feature_image_large),
                        contentDescription = "",
                        Modifier.padding(4.dp).size(24.dp),
                        tint = Color.Unspecified
                    )
                }
            }
        }
        // The semi-transparent veil marks every status other than Uploaded, so unfinished images
        // look faded.
        if (file.fileUploadStatus ==FileUploadStatus.ToUpload||file.fileUploadStatus ==FileUploadStatus.Uploading||file.fileUploadStatus ==FileUploadStatus.Fail)
        Box(modifier = Modifier
            .fillMaxSize()
            .background(getColor("#bbeeeeee")))
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center){
            // Waiting and uploading files show the file's progress value in the circle. Failed
            // files show a retry button instead, which re-sends that same file.
            if (file.fileUploadStatus ==FileUploadStatus.ToUpload||file.fileUploadStatus ==FileUploadStatus.Uploading)
            CustomCircleProgress(modifier = Modifier.size(60.dp), progress = file.progress, color =colorResource(R.color.colorPrimary), strokeWidth =8.dp, style =  MaterialTheme.typography.h5.copy(colorResource(R.color.colorPrimary), fontSize = 12.sp))
            if (file.fileUploadStatus == FileUploadStatus.Fail)
            IconButton(onClick = {
                onRetryToUploadImageClick(file)
            }) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_baseline_refresh_24),
                    contentDescription = "",
                    Modifier.padding(4.dp).size(40.dp),
                    tint = colorResource(R.color.colorPrimary)
                )
            }
        }
    }
}

@ExperimentalComposeUiApi
@ExperimentalFoundationApi
@Preview(showBackground = true)
@Composable
fun ExternalImagesScreenPreview() {
    // The preview sets right-to-left layout direction for whatever content is placed inside the
    // provider.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
    }
}
