/*
 * Runs the add-car video flow end to end, with CameraView replaced by ShadowCameraView. A rule
 * chain starts the backend and logs in before the compose rule launches NewAddCarActivity, so the
 * activity starts with a session. The test sets AddVideoScreen as content and follows the started
 * activities through CameraActivity and VideoPreviewActivity, building each one from its intent.
 * It then hands each result back by hand until the screen's view model reports the upload as
 * finished.
 */
package com.eltaren.dealersApp.video

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import com.eltaren.dealersApp.AppTestSupport
import com.eltaren.dealersApp.R
import com.eltaren.dealersApp.jetpack.features.data.models.FileUploadStatus
import com.eltaren.dealersApp.jetpack.ui.add_car.NewAddCarActivity
import com.eltaren.dealersApp.jetpack.ui.add_car.screens.video.AddVideoScreen
import com.eltaren.dealersApp.jetpack.ui.add_car.screens.video.AddVideoScreenViewModel
import com.eltaren.dealersApp.utils.CustomVideoCamera.CameraActivity
import com.eltaren.dealersApp.utils.CustomVideoCamera.VideoPreviewActivity
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J22: a video recorded in CameraActivity comes back to AddVideoScreen, which uploads it to the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCameraView::class])
class VideoTest {

    /**
     * An ExternalResource lets the server's start and stop wrap the compose rule; server is
     * lateinit because it only exists once before() has run.
     */
    private val backend = object : ExternalResource() {
        lateinit var server: BackendServer
        override fun before() {
            server = AppTestSupport.startBackend()
            AppTestSupport.logIn()
        }

        override fun after() = server.stop()
    }
    private val compose = createAndroidComposeRule<NewAddCarActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @OptIn(ExperimentalPagerApi::class)
    @Test
    fun recordedVideoIsUploaded() {
        val host = compose.activity
        // Waits until the view model holds a non-empty post key before the video screen is shown.
        AppTestSupport.waitUntil { host.viewModel.keyPost.value.isNotEmpty() }
        host.setContent { AddVideoScreen(null, rememberPagerState(), viewModel = host.viewModel) }
        // Tapping the record button must start CameraActivity for a result.
        compose.onNodeWithText("تسجيل فيديو جديد").performClick()

        val toCamera = shadowOf(host).nextStartedActivityForResult
        val camera = Robolectric.buildActivity(CameraActivity::class.java, toCamera.intent).setup().get()
        camera.requireViewById<View>(R.id.captureVideo).performClick()
        // The three seconds of looper time between start and stop become the recorded duration,
        // which the preview shows as 3 Seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        camera.requireViewById<View>(R.id.captureVideo).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val toPreview = shadowOf(camera).nextStartedActivityForResult
        val preview = Robolectric.buildActivity(VideoPreviewActivity::class.java, toPreview.intent).setup().get()
        // 1280x720 is what the camera's size selector picked from the shadow's three sizes.
        assertEquals("1280x720 (16:9)", message(preview, R.id.actualResolution))
        assertEquals("3 Seconds", message(preview, R.id.actualLength))
        preview.requireViewById<View>(R.id.ok).performClick()
        // The preview's OK result goes back to the camera activity, which then finishes with the
        // video file in its result.
        shadowOf(camera).receiveResult(toPreview.intent, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        val video = shadowOf(camera).resultIntent.getSerializableExtra("videoFile") as File
        assertTrue(camera.isFinishing && video.length() > 0)

        // Delivering the camera result to the host starts the upload that the wait below tracks
        // through AddVideoScreenViewModel.
        shadowOf(host).receiveResult(toCamera.intent, Activity.RESULT_OK, shadowOf(camera).resultIntent)
        val model = ViewModelProvider(host)[AddVideoScreenViewModel::class.java]
        AppTestSupport.waitUntil { model.selectedVideoFilesToUploadState.value?.fileUploadStatus == FileUploadStatus.Uploaded }
        // The uploaded video's id must start with video-.
        assertTrue(model.selectedVideoFilesToUploadState.value!!.id!!.startsWith("video-"))
    }

    /**
     * Reads the text of the first child in the content frame inside the given view, where the
     * preview shows each value.
     */
    private fun message(preview: Activity, id: Int): String =
        (preview.requireViewById<View>(id).requireViewById<FrameLayout>(R.id.content).getChildAt(0) as TextView).text.toString()
}
