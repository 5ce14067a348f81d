/*
 * Shows a confirmation screen for a newly created post, with its title, its numeric ID, a copy-ID
 * button and three navigation buttons. AddCarSuccessScreen reads the title and ID from the view
 * model and passes them to FieldInfoViews, which builds the whole layout. It also runs a keyed
 * side effect that waits 200 ms and then hands the ID to sendEvents. Each navigation button
 * finishes the host activity when it is a NewAddCarActivity, then opens the post page, a new
 * add-car flow or the home screen.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.success

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.eltaren.dealersApp.R
import com.eltaren.dealersApp.jetpack.helper.CustomIconButtonText
import com.eltaren.dealersApp.jetpack.helper.extensions.getColor
import com.eltaren.dealersApp.jetpack.ui.add_car.NewAddCarActivity
import com.eltaren.dealersApp.jetpack.ui.add_car.NewAddCarActivityViewModel
import com.eltaren.dealersApp.jetpack.ui.theme.carioFontFamily
import com.eltaren.dealersApp.modules.app.MainApplication
import com.eltaren.dealersApp.modules.app.Navigation
import com.eltaren.dealersApp.utils.Utils
import kotlinx.coroutines.delay

/**
 * The model defaults to null so the preview can call this with no arguments. In that case every
 * value read from it is null.
 */
@Composable
fun AddCarSuccessScreen(model: NewAddCarActivityViewModel? = null, context: Context = LocalContext.current) {
    // The effect is keyed on the current post ID. When the ID changes, the running coroutine is
    // cancelled and a new one starts. While the ID stays the same, recompositions do not repeat
    // the delayed call.
    LaunchedEffect(model?.mPostCreatedId?.value) {
        //delay for listeners created
        delay(200L)
        // The ID is read again after the delay rather than taken from the key, so the call gets
        // whatever value the model holds at that moment.
        val postId = model?.mPostCreatedId?.value
        context.apply {
            sendEvents(context, postId)
        }
    }

    // The title and ID are read once per composition and passed down as plain values.
    // FieldInfoViews never touches the model.
    FieldInfoViews(model?.postTitle?.value, model?.mPostCreatedId?.value)
}

private fun sendEvents(context: Context, postID: Long?) {

}

/**
 * The context defaults to the composition's LocalContext. The click handlers use it for the
 * clipboard, the toast, finishing the activity and starting new screens.
 */
@Composable
fun FieldInfoViews(title: String?, postID: Long?, context: Context = LocalContext.current) {

    // Padding is applied twice, so the content sits 16 dp from the sides and bottom and 36 dp (16
    // + 20) from the top. Children are spaced 20 dp apart.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .padding(top = 20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {


        //region Info View
        Row(
            Modifier
                .background(getColor("#c5ecb4"))
                .fillMaxWidth()
                .wrapContentWidth()
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {

            Image(
                painter = painterResource(id = R.mipmap.ic_true_plus),
                contentDescription = "",
                modifier = Modifier.size(20.dp)
            )
            Spacer(Modifier.width(8.dp))
            // colorResource is composable, so the color must be resolved here. The
            // buildAnnotatedString lambda below is not a composable scope and cannot call it.
            val colorSecondary = colorResource(id = R.color.colorPrimary)
            // The sentence is built from three styled spans joined by single spaces: fixed text,
            // then the title in the primary color, then fixed text. A null title appends an empty
            // span, which leaves two spaces between the fixed parts.
            val textAnnotated = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = getColor("#181d22"),
                        fontFamily = carioFontFamily,
                    )
                ) {
                    append("تم إضافة السيارة")
                }

                append(" ")

                withStyle(
                    style = SpanStyle(
                        color = colorSecondary,
                        fontFamily = carioFontFamily,
                    )
                ) {
                    append(title ?: "")
                }

                append(" ")

                withStyle(
                    style = SpanStyle(
                        color = getColor("#181d22"),
                        fontFamily = carioFontFamily,
                    )
                ) {
                    append("بنجاح, شكراً لك .")
                }
            }

            // With TextAlign.Start, the text lines up with the start edge, which is the right side
            // under the RTL layout used in the preview.
            Text(
                textAnnotated,
                Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.subtitle1.copy(fontSize = 16.sp),
                textAlign = TextAlign.Start
            )

        }
        //endregion

        //region Post ID Views
        Column(
            Modifier
                .fillMaxWidth()
                .background(getColor("#DBDDDA"))
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Kotlin's nullable toString turns a null ID into the text "null" here. The copy
            // handler below uses an empty string for the same case.
            Text(
                postID.toString(),
                Modifier.fillMaxWidth(),
                color = getColor("#181d22"),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitle1
                    .copy(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
            )

            // The clipboard entry is labelled "post_id". If getSystemService returns null, the
            // safe call skips setting the clip, but the toast is still shown.
            CustomIconButtonText(
                Modifier
                    .fillMaxWidth()
                    .height(40.dp),
                "نسخ رقم الإعلان",
                R.drawable.ic_copy,
                style = MaterialTheme.typography.caption.copy(fontSize = 13.sp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Transparent,
                    contentColor = colorResource(id = R.color.colorPrimary),
                ),
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                contentPadding = PaddingValues(4.dp),
                onClick = {
                    ContextCompat.getSystemService(
                        context,
                        ClipboardManager::class.java
                    )
                        ?.setPrimaryClip(
                            ClipData.newPlainText(
                                "post_id",
                                postID?.toString() ?: ""
                            )
                        )
                    Utils.showToast(context, "تم نسخ رقم الإعلان بنجاح")
                }
            )
        }
        //endregion

        //region Action Buttons

        CustomIconButtonText(
            Modifier
                .fillMaxWidth()
                .height(45.dp),
            "مشاهدة الإعلان",
            style = MaterialTheme.typography.caption.copy(fontSize = 18.sp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.colorPrimary),
                contentColor = Color.White,
            ),
            contentPadding = PaddingValues(4.dp),
            onClick = {
                val activity = context as? NewAddCarActivity
                activity?.finish()
                MainApplication.sLastClickPost = null
                Utils.openPostDetails(context, Navigation.Page.POST_VIEW, postID ?: 0L)
            }
        )

        // Like the view-post button above, this first finishes the host if it is a
        // NewAddCarActivity, so the success screen leaves the back stack. The view-post button
        // also sets MainApplication.sLastClickPost to null and opens POST_VIEW with 0 when the ID
        // is null. This button then starts a new NewAddCarActivity with a plain explicit intent.
        CustomIconButtonText(
            icon = R.mipmap.ic_side_menu_addcar_white,
            text = "اضافة سيارة جديدة",
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp),
            style = MaterialTheme.typography.caption.copy(fontSize = 16.sp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = getColor("#fe6029"),
                contentColor = Color.White,
            ),
            contentPadding = PaddingValues(4.dp),
            onClick = {
                val activity = context as? NewAddCarActivity
                activity?.finish()
                context.startActivity(Intent(context, NewAddCarActivity::class.java))
            }
        )

        // The host is finished before Utils.startHomeActivity_ runs. If the context is not a
        // NewAddCarActivity, nothing is finished and only the home navigation happens.
        CustomIconButtonText(
            Modifier
                .fillMaxWidth()
                .height(45.dp),
            "الذهاب للصفحة الرئيسية",
            style = MaterialTheme.typography.caption.copy(fontSize = 18.sp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent,
                contentColor = colorResource(id = R.color.colorPrimary),
            ),
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
            contentPadding = PaddingValues(4.dp),
            onClick = {
                val activity = context as? NewAddCarActivity
                activity?.finish()
                Utils.startHomeActivity_(context)
            }
        )

        //endregion
    }
}

//region Preview
@Composable
@Preview(showBackground = true, locale = "ar")
fun AddCarSuccessScreenPreview() {
    // Layout direction is forced to RTL so the preview matches the right-to-left Arabic text.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // With no model, the title, ID and effect key are all null, so the preview shows the
        // empty-title layout.
        AddCarSuccessScreen()
    }
}

//endregion
