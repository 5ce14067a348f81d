/*
 * Builds the first page of a car add/edit pager, where the user fills in the car's basic info
 * before moving on to its details. On first composition the form in AddCarInfoScreenViewModel is
 * filled either for a new post or from the post being edited. The continue button then validates
 * the form and submits it through one of two view-model calls. Each success callback writes its
 * results into the shared NewAddCarActivityViewModel (params, option fields, templateID), sets
 * carOptionsStructuredChanged to true, and only then scrolls the pager forward. Loading state is
 * always reported back through showHideLoading on the shared view model.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.info

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.pager.PagerState
import com.eltaren.dealersApp.R
import com.eltaren.dealersApp.jetpack.helper.CustomIconButtonText
import com.eltaren.dealersApp.jetpack.ui.add_car.NewAddCarActivityViewModel
import com.eltaren.dealersApp.models.TStructured
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * pagerState and viewModel are nullable. When either is null, the matching updates and the page
 * scroll are skipped through safe calls rather than failing.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun AddCarInfoScreen(
    title: String,
    pagerState: PagerState?,
    viewModel: NewAddCarActivityViewModel?,
    addCarInfoScreenViewModel: AddCarInfoScreenViewModel = hiltViewModel(),
    scope: CoroutineScope = rememberCoroutineScope()
) {

    // Fill the form from a new post or from the post being edited
    LaunchedEffect(viewModel?.isEdit?.value) {
        // Only an explicit false counts as adding. A null isEdit, or a null viewModel, takes the
        // edit branch, and there a null mPost leaves the form untouched. The effect is keyed on
        // isEdit, so if that value changes during the 200 ms delay, the pending run is cancelled
        // and restarted.
        if (viewModel?.isEdit?.value == false) {
            delay(200)
            addCarInfoScreenViewModel.initPostFromAdd()
        } else {
            delay(200)
            viewModel?.mPost?.value?.let { addCarInfoScreenViewModel.initPostFromEdit(it) }
        }
    }

    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the fields all the height the column has left, which keeps the button
        // pinned at the bottom.
        FieldInfoViews(
            title = title,
            modifier = Modifier.weight(1f),
            isEdit = viewModel?.isEdit?.value,
            addCarInfoViewModel = addCarInfoScreenViewModel,
            loadingCallBack = {
                viewModel?.showHideLoading(it)
            }
        )
        // When checkInfoValidation returns false, the click does nothing, and the pager stays on
        // this page.
        CustomIconButtonText(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            title = "متابعة الى تفاصيل السيارة",
            icon = R.mipmap.ic_true,
            style = MaterialTheme.typography.caption.copy(fontSize = 15.sp),
            onClick = {
                if (addCarInfoScreenViewModel.checkInfoValidation(
                        isEdit = viewModel?.isEdit?.value,
                        featureImageID = viewModel?.featureImageID?.value
                    )
                ) {
                    // Only true routes to sendData, while false and null both route to
                    // getTemplateCar. The equality check also smart-casts viewModel to non-null,
                    // which is why the edit callbacks call it without safe calls.
                    if (viewModel?.isEdit?.value == true) {
                        addCarInfoScreenViewModel.sendData(
                            isEdit = viewModel.isEdit.value,
                            postID = viewModel.postID.value,
                            featureImageID = viewModel.featureImageID.value,
                            //params
                            {
                                // putAll overwrites any keys already in params. Raising
                                // carOptionsStructuredChanged afterwards signals that the
                                // structured options now hold new data.
                                viewModel.params.putAll(it)
                                viewModel.carOptionsStructuredChanged.value = true
                                // animateScrollToPage is a suspend function, so it runs in the
                                // remembered scope. currentPage + 1 is read when the coroutine
                                // runs; for example, page 0 scrolls to page 1.
                                scope.launch {
                                    pagerState?.animateScrollToPage(
                                        pagerState.currentPage + 1
                                    )
                                }
                            },
                            loadingCallBack = {
                                viewModel.showHideLoading(it)
                            }
                        )
                    } else {
                        // The callback receives the built params together with a template that may
                        // be null. Each options field falls back to an empty TStructured, and the
                        // description falls back to an empty string, so stale values from an
                        // earlier template are replaced rather than kept.
                        addCarInfoScreenViewModel.getTemplateCar(
                            isEdit = viewModel?.isEdit?.value,
                            postID = viewModel?.postID?.value,
                            featureImageID = viewModel?.featureImageID?.value,
                            //params
                            { params, template ->
                                viewModel?.carOptionsComforts?.value =
                                    template?.carOptionsComforts ?: TStructured()
                                viewModel?.carOptionsTechniques?.value =
                                    template?.carOptionsTechniques ?: TStructured()
                                viewModel?.carOptionsSafety?.value =
                                    template?.carOptionsSafety ?: TStructured()
                                viewModel?.carOptionsExternalFittings?.value =
                                    template?.carOptionsExternalFittings ?: TStructured()
                                viewModel?.carOptionsDescription?.value =
                                    template?.description_ar ?: ""
                                // A null template sets templateID to 0, so no template id is sent.
                                viewModel?.templateID?.value = template?.id ?: 0L

                                // params are merged only after the template fields are written.
                                // Pages that react to carOptionsStructuredChanged therefore see
                                // the template values already in place.
                                viewModel?.params?.putAll(params)
                                viewModel?.carOptionsStructuredChanged?.value = true
                                scope.launch {
                                    pagerState?.animateScrollToPage(
                                        pagerState.currentPage + 1
                                    )
                                }
                            },
                            loadingCallBack = {
                                viewModel?.showHideLoading(it)
                            }
                        )

                    }

                }
            },
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(R.color.colorPrimary), contentColor = Color.White
            ),
            contentPadding = PaddingValues(4.dp),

            )


    }

}

@Preview
@Composable
fun AddCarInfoScreenPreview() {
    // Supplies right-to-left layout direction to whatever content is composed inside this block.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
    }
}
