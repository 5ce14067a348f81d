package com.eltaren.dealersApp.addcar

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.eltaren.dealersApp.AppTestSupport
import com.eltaren.dealersApp.R
import com.eltaren.dealersApp.jetpack.features.data.models.FileUploadStatus
import com.eltaren.dealersApp.jetpack.helper.picker.AppPicker
import com.eltaren.dealersApp.jetpack.ui.add_car.NewAddCarActivity
import com.eltaren.dealersApp.jetpack.ui.add_car.screens.images.AddImagesScreenViewModel
import com.eltaren.dealersApp.modules.home.HomeActivity_
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class NewAddCarTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: BackendServer
    private lateinit var activity: NewAddCarActivity

    @Before
    fun setUp() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        server = AppTestSupport.startBackend()
        AppTestSupport.logIn()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun open(intent: Intent) {
        activity = Robolectric.buildActivity(NewAddCarActivity::class.java, intent).setup().get()
    }

    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(10_000) { condition() }

    private fun photo(): ByteArray = ByteArrayOutputStream().also {
        ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", it)
    }.toByteArray()

    private fun images() = ViewModelProvider(activity)[AddImagesScreenViewModel::class.java].selectedExternalFilesToUploadState.value

    @Test
    fun nextWithoutImagesShowsItsToast() {
        open(Intent(app, NewAddCarActivity::class.java))
        waitFor { activity.viewModel.postID.value != 0L }
        compose.onNodeWithText("الخطوة التالية").performClick()
        assertEquals("يجب أن يكون هناك صورة واحدة على الأقل", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun addsACarFromTheDashboardCard() {
        val home = Robolectric.buildActivity(HomeActivity_::class.java).setup().get()
        home.findViewById<android.view.View>(R.id.addNewCar)!!.performClick()
        open(shadowOf(home).nextStartedActivity)
        waitFor { activity.viewModel.postID.value != 0L }

        // gallery: the picker hands back a content URI the app copies into its cache
        compose.onNodeWithText("حمل صورة من جوالك").performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        val picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A7")
        shadowOf(activity.contentResolver).registerInputStream(picked, ByteArrayInputStream(photo()))
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
        try { AppTestSupport.waitUntil { images().size == 1 && images()[0].fileUploadStatus == FileUploadStatus.Uploaded } } catch (e: Throwable) { println("DBG " + app.cacheDir.list()?.toList() + picker.intent + picker.requestCode + images() + " toast=" + ShadowToast.getTextOfLatestToast()); throw e }
        println("IMAGES " + images() + " feature=" + activity.viewModel.featureImageID.value)

        compose.onNodeWithText("الخطوة التالية").performClick()
        compose.waitForIdle()
        println(compose.onRoot().printToString())
    }
}
