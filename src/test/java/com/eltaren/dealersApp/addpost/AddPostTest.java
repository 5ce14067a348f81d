/*
 * Drives the add-post screen end to end under Robolectric against a local backend that setUp
 * starts and logs in to before each test. Failures are forced by pointing ApiConstants.BASE_URL at
 * DEAD, then putting back the saved base so that the retry buttons succeed. The two subscribers
 * record what the screen posts on the event bus: the refreshed post id and the highest upload
 * percent. The remaining helpers find picker rows, spinners and option check boxes, and fetch
 * reads a post back from the server so that each test can compare it with what it entered.
 */
package com.eltaren.dealersApp.addpost;

import static com.eltaren.dealersApp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.eltaren.dealersApp.ApiConstants;
import com.eltaren.dealersApp.AppTestSupport;
import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.client.EltarenRestClient;
import com.eltaren.dealersApp.client.RequestJsonHandler;
import com.eltaren.dealersApp.models.BaseResponses;
import com.eltaren.dealersApp.models.TPost;
import com.eltaren.dealersApp.models.TSubCategory;
import com.eltaren.dealersApp.modules.app.MainApplication;
import com.eltaren.dealersApp.modules.app.utility.EventBusHelper;
import com.eltaren.dealersApp.modules.car.AddPostActivity_;
import com.eltaren.dealersApp.modules.car.AddPostFragment;
import com.eltaren.dealersApp.utils.ViewImagePicker;
import com.fasterxml.jackson.core.type.TypeReference;
import com.rahul.media.main.PickerActivity;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import backend.BackendServer;

/** J19 add a post and J20 edit one in the classic flow, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AddPostTest {

    /**
     * Loopback port 9, set as BASE_URL so that any request made while it is in place fails instead
     * of reaching the server.
     */
    private static final String DEAD = "http://127.0.0.1:9";

    /**
     * Robolectric's application context, used to build intents, write photo files into its cache
     * dir and open raw resources.
     */
    private final Context app = ApplicationProvider.getApplicationContext();
    private BackendServer server;
    /**
     * The BASE_URL in force after setUp, restored after each DEAD stretch so that later requests
     * reach the server started for this test.
     */
    private String base;
    private AddPostActivity_ activity;
    private AddPostFragment fragment;
    /**
     * Post id carried by the last RefreshPost event; it stays 0 until one arrives.
     */
    private long refreshed;
    /**
     * Highest percent seen on UpdateStatus events whose status is -1; other statuses leave it
     * alone.
     */
    private int uploaded;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startBackend();
        base = ApiConstants.BASE_URL;
        AppTestSupport.logIn();
        // Registration lets onRefresh and onUpload receive bus events, and tearDown unregisters so
        // that a finished test's instance stops counting.
        EventBusHelper.register(this);
    }

    @After
    public void tearDown() {
        EventBusHelper.unregister(this);
        server.stop();
    }

    @Subscribe
    public void onRefresh(EventBusHelper.RefreshPost event) {
        refreshed = event.postid;
    }

    @Subscribe
    public void onUpload(EventBusHelper.UpdateStatus event) {
        // Keeps the maximum so that a late or repeated lower percent cannot pull it down: events
        // of 40, 100 and 60 leave 100.
        if (event.status == -1) uploaded = Math.max(uploaded, event.percent);
    }

    @Test
    public void addsAPostFromPhotosToSuccess() throws Exception {
        // With the server unreachable, creating the post fails and the screen shows the postidview
        // retry view.
        ApiConstants.BASE_URL = DEAD;
        open(AddPostActivity_.intent(app).get());
        View retryId = activity.findViewById(R.id.postidview);
        // The URL is restored only once the failure is visible, so the retry click is the request
        // that succeeds and sets mPostCreatedId.
        waitUntil(() -> retryId.getVisibility() == View.VISIBLE);
        ApiConstants.BASE_URL = base;
        retryId.performClick();
        waitUntil(() -> fragment.mPostCreatedId != 0);
        assertEquals(View.GONE, retryId.getVisibility());

        // camera photo: its first upload fails, the row's retry sends it again
        String first = file("first.jpg");
        // DEAD is set while the camera photo is picked so that its upload fails, leaving path
        // status 0 and the row's retry button shown.
        ApiConstants.BASE_URL = DEAD;
        pickFromCamera(first);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing() && fragment.getPathStatus(first) == 0);
        ApiConstants.BASE_URL = base;
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.retry).getVisibility());
        row(0).findViewById(R.id.retry).performClick();
        waitUntil(() -> fragment.getPathStatus(first) == 1);
        // Lets posted UI updates run on the main looper before the progress view and the upload
        // percent are checked.
        idle();
        assertEquals(100, uploaded);
        assertEquals(View.GONE, row(0).findViewById(R.id.circle_progress).getVisibility());
        // The first photo that uploads becomes the featured image.
        assertEquals(fragment.getImageId(first), fragment.featureImageID);

        // gallery photo, made the featured one, then deleted: the featured photo goes back to the first
        activity.findViewById(R.id.fromGallery).performClick();
        // The gallery button starts an ACTION_GET_CONTENT intent, which the test answers with a
        // content URI whose stream is the same test image.
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(app.getContentResolver()).registerInputStream(uri, photo());
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(uri));
        // Waits for the second path to appear and for its upload to reach status 1 before the row
        // is tapped.
        waitUntil(() -> paths().size() == 2 && fragment.getPathStatus(paths().get(1)) == 1);
        idle();
        row(1).performClick();
        assertEquals(fragment.getImageId(paths().get(1)), fragment.featureImageID);
        row(1).findViewById(R.id.delete).performClick();
        // Confirms the delete in the dialog; the featured id then falls back to the first photo's
        // id.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        waitUntil(() -> paths().size() == 1);
        idle();
        assertEquals(fragment.getImageId(first), fragment.featureImageID);
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.featureImge).getVisibility());

        // description: one missing choice shows its toast and sends nothing
        activity.findViewById(R.id.sendImages).performClick();
        // Sending the images moves the view flipper to the description state.
        assertEquals(AddPostFragment.STATE_POST_DESCRIPTION, fragment.VIEW_FLIPPER_STAT);
        // The spinners are set by list position, not by label, so these choices depend on the
        // order of the server's lists.
        choose(R.id.make, 1);
        choose(R.id.type, 1);
        choose(R.id.extin, 1);
        choose(R.id.year, 3);
        choose(R.id.driveTrain, 1);
        choose(R.id.cylinders, 1);
        choose(R.id.engine_size_spinner, 2);
        choose(R.id.gearbox, 2);
        text(R.id.title, "كامري نظيفة");
        text(R.id.mill, "12000");
        text(R.id.pricVal, "90000");
        // Every required field except the colour spinner is filled, so the send must stop with
        // that field's toast and stay on the description state.
        activity.findViewById(R.id.sendBtn).performClick();
        assertEquals("من فضلك قم باختيار اللون", ShadowToast.getTextOfLatestToast());
        assertEquals(AddPostFragment.STATE_POST_DESCRIPTION, fragment.VIEW_FLIPPER_STAT);
        choose(R.id.colors_spinner, 1);
        // With the colour chosen, imgOk moves the flipper on to the spec options state.
        activity.findViewById(R.id.imgOk).performClick();
        waitUntil(() -> fragment.VIEW_FLIPPER_STAT == AddPostFragment.STATE_POST_MORE);

        // spec options: the template's ticks, plus one more
        idle();
        View specs = activity.findViewById(R.id.recycler_view_structured_data);
        // A template option is expected to be ticked already, and the sunroof option starts
        // unticked until the test clicks it.
        assertTrue(option(specs, "مقاعد جلد").isChecked());
        CheckBox sunroof = option(specs, "فتحة سقف");
        assertFalse(sunroof.isChecked());
        sunroof.performClick();
        activity.findViewById(R.id.btn_send).performClick();
        waitUntil(() -> fragment.isSuccess);
        assertTrue(((TextView) activity.findViewById(R.id.succesMsg)).getText().toString().contains("كامري نظيفة"));

        // The post is read back from the server: one image remains after the delete, and the
        // option ids come back sorted as 1 and 2.
        TPost post = fetch(fragment.mPostCreatedId);
        assertEquals("كامري نظيفة", post.getTitle());
        assertEquals(90000, post.getPrice());
        assertEquals(1, post.getImages().size());
        assertEquals(Arrays.asList(1L, 2L), ids(post.getCarOptionsComforts().getSubCategoryData()));
        activity.findViewById(R.id.finish).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editsTheLastOpenedPost() {
        // The edit flow reads the post from MainApplication.sLastClickPost, so it must be set
        // before the activity opens with postToEdit.
        MainApplication.sLastClickPost = fetch(101);
        open(AddPostActivity_.intent(app).postToEdit(true).get());
        // An edit opens straight on the description state, with the fields filled in from post
        // 101.
        assertEquals(AddPostFragment.STATE_POST_DESCRIPTION, fragment.VIEW_FLIPPER_STAT);
        assertEquals("تعديل السيارة", ((TextView) activity.findViewById(R.id.uploadBtn)).getText().toString());
        assertEquals("تويوتا كامري GLE 2022", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("كامري", spinner(R.id.type).getText().toString());
        assertEquals("2022", spinner(R.id.year).getText().toString());
        assertEquals("أبيض", spinner(R.id.colors_spinner).getText().toString());
        assertEquals("40000", ((TextView) activity.findViewById(R.id.mill)).getText().toString());
        assertEquals(1, paths().size());

        text(R.id.title, "كامري 2022 بحالة الوكالة");
        activity.findViewById(R.id.sendBtn).performClick();
        waitUntil(() -> fragment.VIEW_FLIPPER_STAT == AddPostFragment.STATE_POST_MORE);
        activity.findViewById(R.id.btn_send).performClick();
        waitUntil(() -> activity.isFinishing());
        // Saving the edit finishes the activity and posts a RefreshPost event carrying 101.
        assertEquals(101, refreshed);
        TPost post = fetch(101);
        assertEquals("كامري 2022 بحالة الوكالة", post.getTitle());
        // After the edit, the options saved on the server are only id 2.
        assertEquals(Arrays.asList(2L), ids(post.getCarOptionsComforts().getSubCategoryData()));
    }

    @Test
    public void editsAPostWhoseModelHasNoDriveTrain() {
        MainApplication.sLastClickPost = fetch(102);
        open(AddPostActivity_.intent(app).postToEdit(true).get());
        activity.findViewById(R.id.sendBtn).performClick();
        waitUntil(() -> fragment.VIEW_FLIPPER_STAT == AddPostFragment.STATE_POST_MORE);
    }

    @Test
    public void aSecondPickKeepsItsNewPhotoWithinTheLimit() throws Exception {
        // The photo limit is set to 3 before the activity opens.
        MainApplication.getInstance().sMyPrefs.max_upload_photos().put(3);
        open(AddPostActivity_.intent(app).get());
        waitUntil(() -> fragment.mPostCreatedId != 0);
        String a = file("a.jpg"), b = file("b.jpg"), c = file("c.jpg");
        // The second pick receives [a, b] back from the picker and adds c, giving exactly 3 paths,
        // which the limit must keep.
        pickFromCamera(a, b);
        waitUntil(() -> fragment.getPathStatus(b) == 1);
        pickFromCamera(c);
        assertEquals(Arrays.asList(a, b, c), paths());
        waitUntil(() -> fragment.getPathStatus(c) == 1);
    }

    private void open(Intent intent) {
        // setup() runs the activity through create, start and resume, and the fragment is then
        // taken from the ContentFr container.
        activity = Robolectric.buildActivity(AddPostActivity_.class, intent).setup().get();
        fragment = (AddPostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.ContentFr);
    }

    private static void idle() {
        // Advances the main looper clock by 200 ms and runs every task due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** A photo as the camera leaves it: a small image file. */
    private String file(String name) throws Exception {
        // Copies the no_image raw resource into a cache file and returns its path, as a camera
        // capture would leave one.
        File f = new File(app.getCacheDir(), name);
        try (InputStream in = photo(); FileOutputStream out = new FileOutputStream(f)) {
            in.transferTo(out);
        }
        return f.getPath();
    }

    private InputStream photo() {
        return app.getResources().openRawResource(R.mipmap.no_image);
    }

    /** The camera button opens the picker; it answers as the picker does: the paths it was given, then the new ones. */
    private void pickFromCamera(String... taken) {
        activity.findViewById(R.id.fromCamera).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(PickerActivity.class.getName(), picker.getComponent().getClassName());
        // Copies the paths the picker was given and appends the new ones: given [a, b] and taking
        // c, the result is [a, b, c].
        ArrayList<String> all = new ArrayList<>(picker.getStringArrayListExtra(PickerActivity.EXTRA_PATHS));
        all.addAll(Arrays.asList(taken));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(PickerActivity.RESULT_PATHS, all));
        waitUntil(() -> true);
    }

    private List<String> paths() {
        // The picker view's own path list, read after each step to see which photos it holds.
        return ((ViewImagePicker) activity.findViewById(R.id.ImagePicker)).mPaths;
    }

    private View row(int position) {
        RecyclerView list = ((ViewImagePicker) activity.findViewById(R.id.ImagePicker)).mList.getmRecyclerView();
        // The row must already be laid out; otherwise findViewHolderForAdapterPosition returns
        // null and reading itemView throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private NiceSpinner spinner(int id) {
        return activity.findViewById(id);
    }

    private void choose(int id, int position) {
        // Clicks the spinner's dropdown item, passing the position as both the position and the
        // id.
        spinner(id).getList().performItemClick(null, position, position);
    }

    private void text(int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /** The check box of the spec option row showing this name. */
    private static CheckBox option(View view, String name) {
        // Depth-first search: when a TextView's text matches, the check box is looked up in that
        // label's parent; the first match in child order wins, and null means no row shows the
        // name.
        if (view instanceof TextView && name.equals(((TextView) view).getText().toString()))
            return ((View) view.getParent()).findViewById(R.id.check);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CheckBox found = option(((ViewGroup) view).getChildAt(i), name);
                if (found != null) return found;
            }
        return null;
    }

    private static List<Long> ids(List<TSubCategory> options) {
        // Sorted so that the assertion does not depend on the order the server returns the options
        // in.
        return options.stream().map(TSubCategory::getId).sorted().collect(Collectors.toList());
    }

    private static TPost fetch(long id) {
        // A one-element array lets the anonymous handler hand back its result, and waitUntil polls
        // until onResponse has filled it with the first data item.
        TPost[] post = new TPost[1];
        EltarenRestClient.getPostView(id, 100, new RequestJsonHandler<BaseResponses<TPost>>(new TypeReference<BaseResponses<TPost>>() {
        }) {
            @Override
            public void onResponse(BaseResponses<TPost> response) {
                post[0] = response.getData().get(0);
            }
        });
        waitUntil(() -> post[0] != null);
        return post[0];
    }
}
