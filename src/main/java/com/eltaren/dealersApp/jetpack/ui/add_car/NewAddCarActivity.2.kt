package com.eltaren.dealersApp.jetpack.ui.add_car

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.tooling.preview.Preview
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.eltaren.dealersApp.jetpack.ui.add_car.screens.extra_info.AddCarExtraInfoScreen
import com.eltaren.dealersApp.jetpack.ui.add_car.screens.images.AddImagesScreen
import com.eltaren.dealersApp.jetpack.ui.add_car.screens.info.AddCarInfoScreen
import com.eltaren.dealersApp.jetpack.ui.add_car.screens.success.AddCarSuccessScreen
import com.eltaren.dealersApp.jetpack.ui.theme.PhotographersAppTheme
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun ContextScreen(
    model: NewAddCarActivityViewModel?,
    pagerState: PagerState,
    scope: CoroutineScope
) {

    // List order sets the page index: images at 0, info at 1, extra info at 2, success at 3.
    // Reordering entries changes the flow order.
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


        // Swiping is off, so pages change only through pagerState, which each step screen receives
        // to move the flow on.
        HorizontalPager(
            count = screens.size,
            state = pagerState,
            verticalAlignment = Alignment.Top,
            userScrollEnabled = false
        ) { page ->
            // Pages outside the list render nothing
            val screen = screens.getOrNull(page)
            // A null screen gives a null screenName and falls to else, so the named branches only
            // run with a non-null screen.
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

                // The success page takes only the model, with no title or pager state.
                AddPostScreenName.SuccessScreenName -> {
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
    PhotographersAppTheme {
    }
}
