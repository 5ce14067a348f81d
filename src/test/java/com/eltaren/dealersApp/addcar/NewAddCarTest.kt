package com.eltaren.dealersApp.addcar

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.eltaren.dealersApp.AppTestSupport
import com.eltaren.dealersApp.R
import com.eltaren.dealersApp.client.EltarenRestClient
import com.eltaren.dealersApp.client.RequestJsonHandler
import com.eltaren.dealersApp.models.BaseResponses
import com.eltaren.dealersApp.models.TPost
import com.eltaren.dealersApp.jetpack.features.data.models.FileUploadStatus
import com.eltaren.dealersApp.jetpack.ui.add_car.NewAddCarActivity
import com.eltaren.dealersApp.jetpack.ui.add_car.screens.images.AddImagesScreenViewModel
import com.eltaren.dealersApp.modules.app.FragmentHolderActivity_
import com.eltaren.dealersApp.modules.app.MainApplication
import com.eltaren.dealersApp.modules.app.Navigation
import com.eltaren.dealersApp.modules.home.HomeActivity_
import com.fasterxml.jackson.core.type.TypeReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import kotlin.math.abs

/** J21, the new add-car flow, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NewAddCarTest {

    /**
     * An empty rule launches no activity itself; it finds the Compose content of the activity that
     * each test builds with Robolectric.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: BackendServer
    private lateinit var activity: NewAddCarActivity
    /**
     * Counter for pickFromGallery, so that each picked document gets its own URI.
     */
    private var picks = 0

    @Before
    fun setUp() {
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

    /** Lets answers reach the main looper, and the screen's time pass, until the condition holds. */
    private fun await(condition: () -> Boolean) = AppTestSupport.waitUntil {
        // Each poll moves Compose time on by 50 ms, so delays and animations advance while
        // waitUntil idles the looper and sleeps between checks.
        compose.mainClock.advanceTimeBy(50)
        compose.waitForIdle()
        condition()
    }

    private fun click(text: String) {
        compose.onNodeWithText(text).performClick()
        compose.waitForIdle()
    }

    /** Opens the first drop-down showing [field] and picks [item]. */
    private fun choose(field: String, item: String) {
        // Index 0 is the first node showing the label, so calling this twice with one label fills
        // two drop-downs in turn, as the two colour picks below do.
        compose.onAllNodesWithText(field)[0].performScrollTo().performClick()
        compose.waitForIdle()
        compose.onNodeWithText(item).performClick()
        await { true }
    }

    /** The image tiles of page 0, in their grid order. */
    private fun tiles() = compose.onAllNodes(hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image))

    /** The delete buttons and featured badges on the tiles; a tile's delete button comes first. */
    private fun tileButtons() = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasParent(hasScrollToIndexAction()))

    /** The gallery answers the picker with a document the app copies into its cache. */
    private fun pickFromGallery() {
        click("حمل صورة من جوالك")
        // The picker that the screen launched for a result; its result is fed back with the same
        // intent.
        val picker = shadowOf(activity).nextStartedActivityForResult
        val picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A" + ++picks)
        // A 4 by 4 PNG is made on the JVM and registered as the content of that URI, so the copy
        // into the cache reads real image bytes.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", it) }
        shadowOf(activity.contentResolver).registerInputStream(picked, ByteArrayInputStream(png.toByteArray()))
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
    }

    /** The images page's list, as its view model holds it. */
    private fun images() = ViewModelProvider(activity)[AddImagesScreenViewModel::class.java].selectedExternalFilesToUploadState.value

    /** The check box on the row of an option's name. */
    private fun option(name: String): SemanticsNodeInteraction {
        val row = compose.onNodeWithText(name).fetchSemanticsNode().boundsInRoot.center.y
        // Picks the toggleable node whose centre lies within 1 px of the label's vertical centre,
        // which assumes the box and its label sit on one line.
        return compose.onNode(isToggleable() and SemanticsMatcher("beside $name") { abs(it.boundsInRoot.center.y - row) < 1 })
    }

    private fun fetch(id: Long): TPost {
        var post: TPost? = null
        EltarenRestClient.getPostView(id, 100, object : RequestJsonHandler<BaseResponses<TPost>>(object : TypeReference<BaseResponses<TPost>>() {}) {
            override fun onResponse(response: BaseResponses<TPost>) {
                // Only the first post of the answer is kept.
                post = response.data[0]
            }
        })
        // An answer that never reaches onResponse leaves post null, so this ends in waitUntil's 10
        // s timeout.
        AppTestSupport.waitUntil { post != null }
        return post!!
    }

    @Test
    fun nextWithoutImagesShowsItsToast() {
        open(Intent(app, NewAddCarActivity::class.java))
        // Waits until the view model holds a post ID other than 0 before any tap.
        await { activity.viewModel.postID.value != 0L }
        click("الخطوة التالية")
        assertEquals("يجب أن يكون هناك صورة واحدة على الأقل", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun addsACarFromTheDashboardCard() {
        val home = Robolectric.buildActivity(HomeActivity_::class.java).setup().get()
        // The card's own intent is opened, so the test also covers what the card sends.
        home.findViewById<View>(R.id.addNewCar)!!.performClick()
        open(shadowOf(home).nextStartedActivity)
        await { activity.viewModel.postID.value != 0L }

        // page 0: an upload refused by the server shows its retry; a tap sends it again
        val prefs = MainApplication.getInstance().sMyPrefs
        val token = prefs.userAuthToken().get()
        prefs.userAuthToken().put("expired")
        pickFromGallery()
        await { ShadowToast.shownToastCount() > 0 }
        prefs.userAuthToken().put(token)
        tiles()[0].performClick() // the retry button over the tile's middle
        // featureImageID is set once the retried upload succeeds, and that first ID is kept to
        // check the saved image order.
        await { activity.viewModel.featureImageID.value != null }
        val first = activity.viewModel.featureImageID.value
        // a second photo, shown first, made the featured one
        pickFromGallery()
        await { images().size == 2 && images().all { it.fileUploadStatus == FileUploadStatus.Uploaded } }
        tiles()[0].performClick()
        val featured = activity.viewModel.featureImageID.value
        // The newest image is index 0 in the view model's list, matching tile 0.
        assertEquals(images()[0].id, featured)
        compose.waitForIdle()
        tileButtons().assertCountEquals(3) // two delete buttons, one featured badge
        click("الخطوة التالية")

        // page 1: the template fills the levels under the model; no colour shows its toast
        choose("إختر السنة", "2022")
        choose("إختر ماركة السيارة", "تويوتا")
        choose("إختر نوع السيارة", "كامري")
        // The title built from the template appears once the year, make and model are chosen.
        await { compose.onAllNodes(hasText("تويوتا كامري GLE 2022 فل كامل سعودي")).fetchSemanticsNodes().isNotEmpty() }
        click("متابعة الى تفاصيل السيارة")
        assertEquals("الرجاء اختيار اللون الخارجي", ShadowToast.getTextOfLatestToast())
        choose("إختر اللون", "أبيض")
        choose("إختر اللون", "أسود")
        compose.onNodeWithText("جديدة").performScrollTo().performClick()
        // The 100000 typed here is stored as 115000 (checked below), which is 15% more.
        compose.onNodeWithText("مثال 15,000").performScrollTo().performTextInput("100000")
        click("متابعة الى تفاصيل السيارة")

        // page 2: the template's options come ticked; one more is ticked, the comment rewritten
        val options = compose.onNode(hasScrollToIndexAction())
        await { compose.onAllNodes(hasText("مقاعد جلد")).fetchSemanticsNodes().isNotEmpty() }
        option("مقاعد جلد").assert(SemanticsMatcher.expectValue(SemanticsProperties.ToggleableState, ToggleableState.On))
        option("فتحة سقف").performClick()
        option("فتحة سقف").assert(SemanticsMatcher.expectValue(SemanticsProperties.ToggleableState, ToggleableState.On))
        // The comment field lies in the lazy list, so it is reached by scrolling through the list
        // before it can be found.
        options.performScrollToNode(hasText("سيارة بحالة ممتازة", substring = true))
        compose.onNodeWithText("سيارة بحالة ممتازة", substring = true).performTextReplacement("سيارة نظيفة")
        click("أضف السيارة")

        // page 3, and the post in the stand-in
        await { activity.viewModel.isSuccess.value }
        val id = activity.viewModel.mPostCreatedId.value
        compose.onNodeWithText("تم إضافة السيارة", substring = true).assertExists()
        val post = fetch(id)
        assertEquals("تويوتا كامري GLE 2022 فل كامل سعودي", post.title)
        // 115000 is the 100000 typed on page 1 plus 15%.
        assertEquals(115000L, post.price)
        assertEquals(1, post.wakeelId)
        // The IDs are turned into strings to compare with the view model's image IDs; the retried
        // upload is stored first.
        assertEquals(listOf(first, featured), post.images.map { it.id.toString() })
        assertEquals(featured, post.images.first { it.is_featured == 1 }.id.toString())
        assertEquals(listOf(1L, 2L), post.carOptionsComforts.subCategoryData.map { it.id }.sorted())
        assertEquals("سيارة نظيفة", post.description)

        click("نسخ رقم الإعلان")
        assertEquals("$id", app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        click("مشاهدة الإعلان")
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(FragmentHolderActivity_::class.java.name, view.component!!.className)
        // The view screen receives the new post's ID in its extra; 0 is the default when the extra
        // is missing.
        assertEquals(id, view.getLongExtra(FragmentHolderActivity_.POST_CREATED_ID_EXTRA, 0))
        click("الذهاب للصفحة الرئيسية")
        assertEquals(HomeActivity_::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun editsAPostFromItsView() {
        // A post view of seed post 102, whose edit button opens the add-car screen.
        val view = Robolectric.buildActivity(FragmentHolderActivity_::class.java, FragmentHolderActivity_.intent(app)
            .mType(Navigation.Page.POST_VIEW).postCreatedID(102).get()).setup().get()
        // A non-empty title means the post has loaded, so the edit button can be used.
        AppTestSupport.waitUntil { view.findViewById<TextView>(R.id.tv_post_title)!!.text.isNotEmpty() }
        view.findViewById<View>(R.id.edit)!!.performClick()
        open(shadowOf(view).nextStartedActivity)

        // page 0: the post's one image can't be deleted
        await { tiles().fetchSemanticsNodes().size == 1 }
        // The delete button of the only tile; deleting the last image is refused with a toast.
        tileButtons()[0].performClick()
        assertEquals("هذا الاعلان يمتلك حاليا صورة واحدة , لتقوم بحذف هذه الصورة قم برفع صورة أخرى", ShadowToast.getTextOfLatestToast())
        click("الخطوة التالية")

        // page 1 comes filled from the post, the price with VAT from its net price
        await { compose.onAllNodes(hasText("هيونداي سوناتا 2024")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("سوناتا").assertExists()
        compose.onNodeWithText("115,000").assertExists()
        compose.onNodeWithText("هيونداي سوناتا 2024").performScrollTo().performTextReplacement("سوناتا 2024 بحالة الوكالة")
        choose("إختر اللون", "أسود")
        choose("إختر النوع", "دفع أمامي")
        click("متابعة الى تفاصيل السيارة")

        // page 2: a new option ticked, then the edit is sent and the screen closes
        await { compose.onAllNodes(hasText("فتحة سقف")).fetchSemanticsNodes().isNotEmpty() }
        option("فتحة سقف").performClick()
        click("تعديل السيارة")
        // Sending the edit finishes the screen, which is the sign that the edit is done.
        await { activity.isFinishing }
        val post = fetch(102)
        assertEquals("سوناتا 2024 بحالة الوكالة", post.title)
        // The price was not touched, so the stored 115000 comes back unchanged.
        assertEquals(115000L, post.price)
        assertEquals(listOf(1L), post.carOptionsComforts.subCategoryData.map { it.id })
    }
}
