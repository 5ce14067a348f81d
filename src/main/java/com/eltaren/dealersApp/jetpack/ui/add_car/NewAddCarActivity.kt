/*
 * Runs a multi-step create-or-edit flow for a car post inside a Compose pager. In onCreate, the
 * view model is filled either from a post passed as JSON in the intent (edit mode) or by calling
 * getCreatePost (create mode). The content is then built: theme, layout direction, an app bar and
 * a body. The body shows either a retry message or ContextScreen's four pages. Events from the
 * view model's eventFlow switch between those two bodies. doFinish handles both system back and
 * the app bar action, using the pagerState and scope that ContextScreen's pages also receive.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.activity.compose.BackHandler
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.google.gson.Gson
import com.eltaren.dealersApp.jetpack.helper.BaseScreen
import com.eltaren.dealersApp.jetpack.helper.native_.CustomAlertDialog
import com.eltaren.dealersApp.jetpack.helper.Util
import com.eltaren.dealersApp.jetpack.helper.extensions.displayToast
import com.eltaren.dealersApp.jetpack.helper.extensions.getColor
import com.eltaren.dealersApp.jetpack.helper.extensions.setAppLocale
import com.eltaren.dealersApp.jetpack.features.data.UIEvent
import com.eltaren.dealersApp.jetpack.ui.theme.PhotographersAppTheme
import com.eltaren.dealersApp.models.TPost
import com.eltaren.dealersApp.modules.app.utility.EventBusHelper
import com.eltaren.dealersApp.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import jetpack.helper.GeneralAppBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.gotev.uploadservice.UploadService
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.tooling.preview.Preview
import com.google.accompanist.pager.HorizontalPager
import com.eltaren.dealersApp.jetpack.ui.add_car.screens.extra_info.AddCarExtraInfoScreen
import com.eltaren.dealersApp.jetpack.ui.add_car.screens.images.AddImagesScreen
import com.eltaren.dealersApp.jetpack.ui.add_car.screens.info.AddCarInfoScreen
import com.eltaren.dealersApp.jetpack.ui.add_car.screens.success.AddCarSuccessScreen

@AndroidEntryPoint
class NewAddCarActivity : Hilt_NewAddCarActivity() {
    /**
     * Obtained through viewModels, so the same instance outlives configuration changes and is
     * shared with every page composable.
     */
    val viewModel by viewModels<NewAddCarActivityViewModel>()

    companion object {
        // Intent extra keys: post carries the TPost serialized as JSON, and postToEdit is the
        // boolean edit flag.
        const val post = "post"
        const val postToEdit = "post_to_edit"
    }



    @OptIn(ExperimentalPagerApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)


        Utils.cleanTempStoreDirectory()
        // A missing extra reads as false, which selects the create path.
        viewModel.isEdit.value = intent.getBooleanExtra(postToEdit, false)
        // Edit mode copies the passed post into the view model. Otherwise getCreatePost is called,
        // the same call the retry text repeats on click.
        if (viewModel.isEdit.value == true) {
            try {

                // If the extra is absent, Gson returns null, so the ID read below throws. The
                // catch then leaves postID and every option field at the view model's defaults.
                val post = Gson().fromJson(intent.getStringExtra(post), TPost::class.java)
                post?.let {
                    viewModel.mPost.value = it
                }
                viewModel.postID.value = post.getmPpostId()


                // Each option list and the description are copied only when non-null. A missing
                // field keeps whatever default the view model already holds.
                post?.carOptionsComforts?.let {
                    viewModel.carOptionsComforts.value = it
                }

                post?.carOptionsTechniques?.let {
                    viewModel.carOptionsTechniques.value = it
                }

                post?.carOptionsSafety?.let {
                    viewModel.carOptionsSafety.value = it
                }

                post?.carOptionsExternalFittings?.let {
                    viewModel.carOptionsExternalFittings.value = it
                }

                post?.description?.let {
                    viewModel.carOptionsDescription.value = it
                }



            } catch (e: java.lang.Exception) {
                // Parse or field errors are only printed, and the screen still opens with whatever
                // values were set before the exception.
                e.printStackTrace()
            }
        } else
            viewModel.getCreatePost()






        setContent {
            PhotographersAppTheme {
                // Arabic mode switches the whole tree to right-to-left, mirroring the app bar and
                // the pager layout.
                CompositionLocalProvider(
                    LocalLayoutDirection provides if (Util.isArabic()) LayoutDirection.Rtl else LayoutDirection.Ltr
                ) {
                    val context = LocalContext.current
                    // A surface container using the 'background' color from the theme
                    Surface(
                        color = MaterialTheme.colors.background
                    ) {


                        // Remembered once here and handed to the back handler, the app bar and
                        // ContextScreen, so back navigation and the pages all move the same pager.
                        val pagerState = rememberPagerState()
                        val scope = rememberCoroutineScope()
                        // Intercepts system back so it steps through pages instead of closing the
                        // activity directly.
                        BackHandler {
                            doFinish(pagerState, scope)
                        }


                        // Keyed on Unit, so the locale is applied once when this content first
                        // enters composition, matching the layout direction chosen above.
                        LaunchedEffect(Unit) {
                            context.setAppLocale(if (Util.isArabic()) "ar" else "en")
                        }



                        // In edit mode the title joins the post ID and title, e.g. ID 42 and title
                        // Sedan gives "42 - Sedan". In create mode it is a fixed Arabic title.
                        Scaffold(
                            //App bar
                            topBar = {
                                GeneralAppBar(title =
                                if (viewModel.isEdit.value == true)
                                    "${viewModel.mPost.value.getmPpostId()} - ${viewModel.mPost.value.title}"
                                else
                                    "أضف سيارة"


                                    , {
                                        doFinish(pagerState, scope)
                                    })
                            }
                        ) { s ->
                            s.calculateBottomPadding()
                            // Collected as state so the progress overlay in BaseScreen recomposes
                            // whenever the view model toggles it.
                            val showHideProgress by viewModel.showHideProgressState.collectAsState()
                            // Remembered across recompositions and starts false, so the pager
                            // shows until the first error event.
                            val errorCreatePost = remember {
                                mutableStateOf(false)
                            }
                            LaunchedEffect(Unit) {

                                // collectLatest runs for as long as this composition lives. Done
                                // clears the error flag. Every ShowToast shows its message and
                                // sets the flag, which swaps the whole pager for the retry text
                                // until a later Done. Loading and snackbar events are ignored
                                // here.
                                viewModel.eventFlow.collectLatest { event ->
                                    when (event) {
                                        is UIEvent.Done -> {
                                            errorCreatePost.value = false
                                        }
                                        is UIEvent.ShowToast -> {
                                            context.displayToast(event.message)
                                            errorCreatePost.value = true

                                        }
                                        is UIEvent.ShowHideLoading -> {}
                                        is UIEvent.ShowSnackBar -> {}
                                    }
                                }

                            }
                            BaseScreen(showHideProgress = showHideProgress) {

                                // The retry text fills the screen, and tapping anywhere on it
                                // calls getCreatePost again.
                                if (errorCreatePost.value)
                                    Text(
                                        text = "حدثت مشكلة أثناء الاتصال بالسيرفر \n اضغط للمحاولة مرة اخرى",
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .clickable { viewModel.getCreatePost() }
                                            .align(Alignment.Center)
                                            .padding(vertical = 8.dp),
                                        color = getColor("#484848"),
                                        style = MaterialTheme.typography.h6.copy(fontSize = 16.sp),
                                        textAlign = TextAlign.Center
                                    )
                                else
                                    ContextScreen(viewModel, pagerState, scope)
                            }
                        }

                    }
                }
            }
        }



    }

    @OptIn(ExperimentalPagerApi::class)
    fun doFinish(pagerState: PagerState, scope: CoroutineScope) {

        // A finished flow closes at once, without page stepping or confirmation.
        if (viewModel.isSuccess.value == true)
            finish()
        else {

            // On the first page, edit mode exits directly and create mode asks first. On any later
            // page, back animates one page down, e.g. from page 2 to page 1.
            if (pagerState.currentPage == 0) {
                if (viewModel.isEdit.value == true)
                    finish()
                else
                    confirmExit()
            } else
                scope.launch {
                    pagerState.animateScrollToPage(pagerState.currentPage - 1)
                }
        }
    }

    private fun confirmExit() {


        // The trailing lambda cancels every upload in UploadService before finishing, so no queued
        // upload keeps running after the flow is abandoned.
        CustomAlertDialog.showDialog(
            this,
            "هل حقا تود الرجوع دون اكمال العملية ؟",
            "نعم",
            "إلغاء",


            ) {
            UploadService.stopAllUploads()
            finish()

        }


    }


    override fun onDestroy() {
        // Unregisters this activity from EventBusHelper before the superclass teardown.
        EventBusHelper.unregister(this)
        super.onDestroy()
    }

}

/**
 * Renders the four flow pages in a fixed order: 0 images, 1 info, 2 extra info, 3 success. Because
 * userScrollEnabled is false, the user cannot swipe, and pages change only through scroll calls on
 * pagerState, which the first three pages receive. The list is rebuilt on each recomposition, but
 * its order never changes.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun ContextScreen(
    model: NewAddCarActivityViewModel?,
    pagerState: PagerState,
    scope: CoroutineScope
) {

    val screens = mutableListOf<AddPostScreens>(
        AddPostScreens.ExternalImagesScreen,
        AddPostScreens.AddInfoScreen,
        AddPostScreens.AddMoreInfoScreen,
        AddPostScreens.SuccessScreen
    )


    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        HorizontalPager(
            count = screens.size,
            state = pagerState,
            verticalAlignment = Alignment.Top,
            userScrollEnabled = false
        ) { page ->
            // Pages outside the list render nothing
            val screen = screens.getOrNull(page)
            // A matching branch means getOrNull found a screen, so the !! in each branch holds.
            when (screen?.screenName) {

                AddPostScreenName.ExternalImagesScreenName -> {
                    AddImagesScreen(
                        title = screen!!.title,
                        pagerState = pagerState,
                        viewModel = model
                    )
                }
                AddPostScreenName.AddInfoScreenName -> {
                    AddCarInfoScreen(
                        title = screen!!.title,
                        pagerState = pagerState,
                        viewModel = model
                    )
                }

                AddPostScreenName.AddMoreInfoScreenName -> {
                    AddCarExtraInfoScreen(
                        title = screen!!.title,
                        pagerState = pagerState,
                        viewModel = model
                    )
                }

                AddPostScreenName.SuccessScreenName -> {
                    // The success page takes only the view model and no pagerState, so it cannot
                    // move the pager itself.
                    AddCarSuccessScreen(
                        model
                    )
                }

                else -> {}

            }

        }
    }


}

@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    // The preview renders only an empty theme.
    PhotographersAppTheme {
    }
}
