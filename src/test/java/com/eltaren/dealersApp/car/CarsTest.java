/*
 * Drives the search, car list, post view and gallery screens under Robolectric against a
 * BackendServer that is started fresh for each test with a logged-in dealer. Each test builds an
 * activity and clicks its views as a user would. It then takes the Intent that activity tried to
 * start from its shadow and builds the next activity from that Intent. Changes made on the server
 * behind a screen's back go through EltarenRestClient via call, which blocks until the handler's
 * onFinish. listed reads a list only after its loading indicators stop, so the assertions compare
 * finished pages of post ids.
 */
package com.eltaren.dealersApp.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.eltaren.dealersApp.AppTestSupport;
import com.eltaren.dealersApp.MyRecycleView.MyRecyclerView;
import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.client.EltarenRestClient;
import com.eltaren.dealersApp.client.RequestJsonHandler;
import com.eltaren.dealersApp.jetpack.ui.add_car.NewAddCarActivity;
import com.eltaren.dealersApp.models.TImages;
import com.eltaren.dealersApp.models.TPost;
import com.eltaren.dealersApp.modules.app.FragmentHolderActivity_;
import com.eltaren.dealersApp.modules.app.MainApplication;
import com.eltaren.dealersApp.modules.app.Navigation;
import com.eltaren.dealersApp.modules.app.utility.EventBusHelper;
import com.eltaren.dealersApp.modules.car.GallerySlider;
import com.eltaren.dealersApp.modules.home.HomeActivity_;
import com.eltaren.dealersApp.utils.TouchImageView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import org.angmarch.views.NiceSpinner;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import backend.BackendServer;

/**
 * J15 search, J16 car lists, J17 post view and J18 gallery, against the backend stand-in (dealer 1
 * owns 101 and 102 available, 103 sold, 104 expired).
 */
@RunWith(RobolectricTestRunner.class)
public class CarsTest {

    /**
     * Started in setUp and stopped in tearDown for every test, so posts created, sold or
     * republished in one test do not carry into the next.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startBackend();
        AppTestSupport.logIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * setup() runs the activity through create, start and resume with the given Intent, as the
     * system would when that Intent is launched.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Robolectric records started activities instead of launching them; this pops the latest
     * recorded Intent (null if none), so tests chain screens by passing it to start.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Calls the stand-in through the app's client, as another screen would, and returns its answer. */
    private static Object call(Consumer<RequestJsonHandler<Object>> request) {
        // One-element arrays let the anonymous handler write results that this method reads after
        // waiting, since captured locals must be effectively final.
        Object[] answer = {null};
        boolean[] done = {false};
        request.accept(new RequestJsonHandler<Object>(null) {
            @Override
            public void onResponse(Object response) {
                answer[0] = response;
                // The default handling in RequestJsonHandler still runs after the answer is
                // recorded.
                super.onResponse(response);
            }

            @Override
            public void onFinish() {
                // Completion is marked here rather than in onResponse, so a request that ends
                // without a response still stops the wait and call returns null.
                done[0] = true;
            }
        });
        AppTestSupport.waitUntil(() -> done[0]);
        return answer[0];
    }

    /** The ids the list shows once its first page has arrived. */
    private static List<Long> listed(Activity activity) {
        // Runs the tasks queued on the main thread before the list views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        MyRecyclerView list = activity.findViewById(R.id.recycler_view);
        // Both conditions must hold: this covers a first load (progress row) and a pull-to-refresh
        // reload (swipe spinner), as in pullToRefreshDropsCarsThatLeftTheList.
        AppTestSupport.waitUntil(() -> list.findViewById(R.id.RV_progressBar).getVisibility() != View.VISIBLE
                && !list.getSwipeRefreshLayout().isRefreshing());
        List<Long> ids = new ArrayList<>();
        // Every data entry is cast to TPost; getmPpostId gives the id that the tests compare, in
        // list order.
        for (Object post : list.getData()) ids.add(((TPost) post).getmPpostId());
        return ids;
    }

    /**
     * Clicking the spinner's dropdown item fires its selection handling like a user tap; position
     * counts from the list's first row.
     */
    private static void pick(Activity activity, int spinner, int position) {
        ((NiceSpinner) activity.findViewById(spinner)).getList().performItemClick(null, position, position);
    }

    /**
     * HomeActivity_ with no extras, the way it opens after a login.
     */
    private static HomeActivity_ home() {
        return Robolectric.buildActivity(HomeActivity_.class).setup().get();
    }

    /**
     * Fires the drawer menu item with that id without opening the drawer. Per the assertions
     * below, ids 1, 2, 3 and 4 list available, expired, an empty list and sold posts.
     */
    private static void drawer(HomeActivity_ home, int item) {
        ((NavigationView) home.findViewById(R.id.nvView)).getMenu().performIdentifierAction(item, 0);
    }

    /** The post view with the intent Utils.openPostDetails builds: by id, with no options yet. */
    private static FragmentHolderActivity_ postView(long id) {
        // A non-empty title marks that the post's details have arrived and been bound.
        FragmentHolderActivity_ activity = start(FragmentHolderActivity_.class, FragmentHolderActivity_.intent(MainApplication.sApp)
                .mType(Navigation.Page.POST_VIEW).postCreatedID(id).get());
        AppTestSupport.waitUntil(() -> text(activity, R.id.tv_post_title).length() > 0);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void searchSendsTheChosenFiltersAndListsOnlyMatchingCars() {
        HomeActivity_ home = home();
        home.findViewById(R.id.IMG_search).performClick();
        // The search icon on home starts the search page as a FragmentHolderActivity_, and that
        // Intent is replayed here.
        FragmentHolderActivity_ search = start(FragmentHolderActivity_.class, next(home));
        pick(search, R.id.make, 1);
        // The model spinner stays disabled until a make is picked, so the make must be chosen
        // first.
        assertTrue("the model spinner opens once a make is chosen", search.findViewById(R.id.type).isEnabled());
        pick(search, R.id.type, 2);
        pick(search, R.id.carType, 2);
        search.findViewById(R.id.doSearch).performClick();
        // Toyota Land Cruiser, sold: only 103
        assertEquals(List.of(103L), listed(start(FragmentHolderActivity_.class, next(search))));
    }

    @Test
    public void searchWithNoFilterListsEveryCar() {
        // Opened directly with Page.SEARCH. With no filter chosen, all four posts come back newest
        // id first: 104, 103, 102 and 101.
        FragmentHolderActivity_ search = start(FragmentHolderActivity_.class,
                FragmentHolderActivity_.intent(MainApplication.sApp).mType(Navigation.Page.SEARCH).get());
        search.findViewById(R.id.doSearch).performClick();
        assertEquals(List.of(104L, 103L, 102L, 101L), listed(start(FragmentHolderActivity_.class, next(search))));
    }

    @Test
    public void drawerListsEachStatusAndARowOpensItsPost() {
        HomeActivity_ home = home();
        // Each drawer item reuses the same list view, and listed waits for the new type's first
        // page before reading it.
        drawer(home, 1);
        assertEquals(List.of(102L, 101L), listed(home));
        drawer(home, 4);
        assertEquals(List.of(103L), listed(home));
        drawer(home, 3);
        assertEquals(List.of(), listed(home));
        drawer(home, 2);
        assertEquals(List.of(104L), listed(home));

        MyRecyclerView list = home.findViewById(R.id.recycler_view);
        // The idle time lets the RecyclerView bind its rows, so position 0 has a view holder to
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.getmRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        // Uses peek rather than get, so the Intent stays queued for next() below.
        AppTestSupport.waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        // The row click stores the tapped post in MainApplication.sLastClickPost before it starts
        // the post view.
        assertEquals(104L, MainApplication.sLastClickPost.getmPpostId());
        FragmentHolderActivity_ post = start(FragmentHolderActivity_.class, next(home));
        assertEquals("هيونداي النترا 2019", text(post, R.id.TXT_title));
        // Post 104 is expired, so its view offers republish and hides sold.
        assertEquals(View.VISIBLE, post.findViewById(R.id.republish).getVisibility());
        assertEquals(View.GONE, post.findViewById(R.id.sold).getVisibility());
    }

    @Test
    public void listLoadsTheNextPageAtItsEnd() {
        // Adds nine posts to the four seeded ones. createPost returns the new post_id, and
        // finishPostCar completes the post with make, model and year. That gives 11 available
        // posts: 10 on the first page and 1 more that onLoadMore fetches.
        for (int i = 0; i < 9; i++) {
            Object id = ((Map<?, ?>) call(EltarenRestClient::createPost)).get("post_id");
            call(h -> EltarenRestClient.finishPostCar("add", Map.of("post_id", id + "", "make_id", "1", "model_id", "11", "year", "2021"), h));
        }
        HomeActivity_ home = home();
        drawer(home, 1);
        assertEquals(10, listed(home).size());
        MyRecyclerView list = home.findViewById(R.id.recycler_view);
        list.onLoadMore();
        AppTestSupport.waitUntil(() -> list.getData().size() == 11);
        // Index 10 is the eleventh row, and newest-first order puts the oldest post, 101, there.
        assertEquals(101L, ((TPost) list.getData().get(10)).getmPpostId());
    }

    @Test
    public void pullToRefreshDropsCarsThatLeftTheList() {
        HomeActivity_ home = home();
        drawer(home, 2);
        assertEquals(List.of(104L), listed(home));
        // Republishing 104 takes it out of the expired list on the server; onRefresh must reload
        // page one instead of keeping the old row.
        call(h -> EltarenRestClient.republishPost(104, h));
        ((MyRecyclerView) home.findViewById(R.id.recycler_view)).onRefresh();
        assertEquals(List.of(), listed(home));
    }

    @Test
    public void postViewShowsThePostAndItsOwnerActionsWork() {
        // Post 101 is available, so republish stays hidden. The owner actions are then clicked in
        // turn, and each one's effect is checked before the next.
        FragmentHolderActivity_ activity = postView(101);
        assertEquals("تويوتا كامري GLE 2022", text(activity, R.id.tv_post_title));
        assertEquals("85,000", text(activity, R.id.tv_text_non_vat));
        assertEquals("1", text(activity, R.id.nim_img));
        assertEquals("ممشى قليل، صيانة وكالة", text(activity, R.id.textView4));
        // The second child of cell_2 holds the value shown for that row.
        assertEquals("تويوتا", ((TextView) ((ViewGroup) activity.findViewById(R.id.cell_2)).getChildAt(1)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.republish).getVisibility());

        activity.findViewById(R.id.edit).performClick();
        Intent edit = next(activity);
        assertEquals(NewAddCarActivity.class.getName(), edit.getComponent().getClassName());
        // Edit hands NewAddCarActivity the edit flag and the whole post serialized with Gson,
        // which is read back here to check its id.
        assertTrue(edit.getBooleanExtra(NewAddCarActivity.postToEdit, false));
        assertEquals(101L, new Gson().fromJson(edit.getStringExtra(NewAddCarActivity.post), TPost.class).getmPpostId());

        activity.findViewById(R.id.innerShare).performClick();
        // Share wraps its Intent in a system chooser.
        assertEquals(Intent.ACTION_CHOOSER, next(activity).getAction());

        activity.findViewById(R.id.sold).performClick();
        // Selling hides the sold button and shows the status view; del then hides itself and shows
        // republish.
        AppTestSupport.waitUntil(() -> activity.findViewById(R.id.sold).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.status).getVisibility());
        activity.findViewById(R.id.del).performClick();
        AppTestSupport.waitUntil(() -> activity.findViewById(R.id.republish).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.del).getVisibility());
    }

    @Test
    public void postViewReloadsOnRefreshPost() {
        FragmentHolderActivity_ activity = postView(102);
        // The post is sold on the server while the screen still shows it as available. Only the
        // RefreshPost event for 102 makes the screen fetch again, after which the sold button
        // disappears.
        call(h -> EltarenRestClient.soldPost(102, h));
        new EventBusHelper.RefreshPost(102).postEvent();
        AppTestSupport.waitUntil(() -> activity.findViewById(R.id.sold).getVisibility() == View.GONE);
    }

    @Test
    public void imageOpensTheGallery() {
        FragmentHolderActivity_ activity = postView(102);
        activity.findViewById(R.id.img_post_thumb).performClick();
        Intent intent = next(activity);
        // The thumbnail starts GallerySlider with the images as a JSON TImages array in the
        // "images" extra; post 102 has one image, served from /files/car-102.png.
        assertTrue(new Gson().fromJson(intent.getStringExtra("images"), TImages[].class)[0].getUrlBig().endsWith("/files/car-102.png"));
        GallerySlider gallery = start(GallerySlider.class, intent);
        ViewPager pager = gallery.findViewById(R.id.view_pager);
        // Idling lets the ViewPager create its first page before the adapter count and the page
        // view are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, pager.getAdapter().getCount());
        assertTrue(pager.findViewById(R.id.imgDisplay) instanceof TouchImageView);
        assertEquals("هيونداي سوناتا 2024", text(gallery, R.id.tv_title));
        // Tapping the title finishes the gallery.
        gallery.findViewById(R.id.tv_title).performClick();
        assertTrue(gallery.isFinishing());
    }
}
