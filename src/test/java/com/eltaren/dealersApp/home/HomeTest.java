/*
 * Tests the home screen of a logged-in dealer. It covers the dashboard counters from the
 * statistics call and the cards and drawer rows that swap fragments or start activities. It also
 * covers back navigation, logout and the site-data refresh on start. setUp starts a fresh
 * BackendServer and logs in, while start builds HomeActivity_ only after a test has prepared what
 * it needs, such as another user or emptied cached cities. The drawer is driven through its real
 * views: IMG_menu opens it, settle lets the slide finish, and findItem walks the NavigationView's
 * view tree for the row with a given menu id.
 */
package com.eltaren.dealersApp.home;

import static com.eltaren.dealersApp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.eltaren.dealersApp.ApiConstants;
import com.eltaren.dealersApp.AppTestSupport;
import com.eltaren.dealersApp.MyRecycleView.MyRecyclerView;
import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.client.ANError;
import com.eltaren.dealersApp.client.EltarenRestClient;
import com.eltaren.dealersApp.client.RequestJsonHandler;
import com.eltaren.dealersApp.controller.SiteDataController;
import com.eltaren.dealersApp.jetpack.ui.add_car.NewAddCarActivity;
import com.eltaren.dealersApp.models.BaseResponses;
import com.eltaren.dealersApp.models.TCity;
import com.eltaren.dealersApp.modules.app.MainApplication;
import com.eltaren.dealersApp.modules.bids.BidsListActivity_;
import com.eltaren.dealersApp.modules.bids.BidsReportActivity_;
import com.eltaren.dealersApp.modules.car.AddPostActivity_;
import com.eltaren.dealersApp.modules.car.CarListFragment_;
import com.eltaren.dealersApp.modules.finance.FinanceApplicationsListActivity_;
import com.eltaren.dealersApp.modules.home.HomeActivity_;
import com.eltaren.dealersApp.modules.home.MainFragment;
import com.eltaren.dealersApp.modules.user.SettingAllFragment;
import com.eltaren.dealersApp.modules.user.UserControll;
import com.eltaren.dealersApp.modules.user.UserLoginActivity_;
import com.eltaren.dealersApp.utils.Utils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.navigation.NavigationView;
import com.robinhood.ticker.TickerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;

import backend.BackendServer;

/** Home from a logged-in start (J5 dashboard, J6 drawer and logout, J7 site data). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // the drawer's eight rows all on screen
public class HomeTest {

    private BackendServer server;
    /**
     * Set by start(), so each test decides when home is built.
     */
    private HomeActivity_ home;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startBackend();
        AppTestSupport.logIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Home as UserLoginActivity starts it after a login. */
    private void start() {
        home = Robolectric.buildActivity(HomeActivity_.class).setup().get();
    }

    private String ticker(int id) {
        return ((TickerView) home.findViewById(id)).getText();
    }

    /**
     * Returns the class of the next started activity, or null when the click stayed inside home
     * (for example a fragment swap).
     */
    private Class<?> tap(int id) {
        home.findViewById(id).performClick();
        waitUntil(() -> true);
        Intent next = shadowOf(home).getNextStartedActivity();
        return next == null ? null : shadowOf(next).getIntentClass();
    }

    private Fragment content() {
        // The fragment now shown in the content container, used to tell which screen a click or
        // back press led to.
        return home.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** Lets the drawer's slide and the answers in flight finish (Robolectric draws no frames: computeScroll is the draw pass's step). */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.findViewById(R.id.my_drawer_layout).computeScroll();
        waitUntil(() -> true);
    }

    /** Opens the drawer and clicks its row whose menu id is the title's index. */
    private void drawerItem(int index) {
        home.findViewById(R.id.IMG_menu).performClick();
        settle();
        // The drawer opens from the right edge, so the checks use Gravity.RIGHT.
        assertTrue(((DrawerLayout) home.findViewById(R.id.my_drawer_layout)).isDrawerOpen(Gravity.RIGHT));
        findItem(home.findViewById(R.id.nvView), index).performClick();
        settle();
    }

    private static View findItem(View v, int index) {
        // Depth-first search of the view tree; returns the first NavigationMenuItemView whose menu
        // item id equals index, or null when none matches.
        if (v instanceof NavigationMenuItemView && ((NavigationMenuItemView) v).getItemData().getItemId() == index) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findItem(((ViewGroup) v).getChildAt(i), index);
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void dashboardShowsServerStatisticsAndCardsOpenTheirScreens() {
        start();
        // The test waits on the view count because the counters fill asynchronously; the other
        // counters are read once it shows 85.
        waitUntil(() -> ticker(R.id.TXT_viewCount).equals("85"));
        assertEquals("2", ticker(R.id.TXT_addCar));
        assertEquals("2", ticker(R.id.financeApplicationsCar));
        assertEquals("7", ticker(R.id.TXT_connectionCount));
        assertEquals("1", ticker(R.id.TXT_viewCountReserves));
        assertEquals(View.VISIBLE, home.findViewById(R.id.bids).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.no_bids).getVisibility());
        assertEquals("2", ((TextView) home.findViewById(R.id.count_order)).getText().toString());
        // The search icon is hidden on the dashboard and shown on car lists, as the drawer test
        // checks.
        assertEquals(View.GONE, home.findViewById(R.id.IMG_search).getVisibility());

        assertEquals(BidsReportActivity_.class, tap(R.id.order_report));
        assertEquals(BidsListActivity_.class, tap(R.id.view_all_orders));
        assertEquals(NewAddCarActivity.class, tap(R.id.addNewCar));
        assertEquals(FinanceApplicationsListActivity_.class, tap(R.id.finance_applications));

        // A counter tap shows its spinner and fetches the figures again.
        MainApplication.getInstance().sMyPrefs.st_view().put("0");
        // Because st_view was set to "0" first, the final check proves that the refetch stored 85
        // again.
        home.findViewById(R.id.numofViews).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.viewLoad).getVisibility());
        waitUntil(() -> home.findViewById(R.id.viewLoad).getVisibility() == View.GONE);
        assertEquals("85", MainApplication.getInstance().sMyPrefs.st_view().get());

        tap(R.id.added);
        // The added card swaps in CarListFragment_ with list type 1.
        assertEquals(1, content().getArguments().getInt(CarListFragment_.M_TYPE_ARG));
        MyRecyclerView list = home.findViewById(R.id.recycler_view);
        waitUntil(() -> !list.getData().isEmpty()); // its answer lands in this test, not the next
    }

    @Test
    public void drawerItemsSwitchScreensAndBackReturnsHome() {
        start();
        DrawerLayout drawer = home.findViewById(R.id.my_drawer_layout);
        View header = ((NavigationView) home.findViewById(R.id.nvView)).getHeaderView(0);
        assertEquals("معرض النخبة", ((TextView) header.findViewById(R.id.name)).getText().toString());
        // types[i] is the list type expected for drawer row i: rows 1 to 4 give 1, 4, 0 and 2, and
        // index 0 is unused.
        int[] types = {-1, 1, 4, 0, 2};
        for (int i = 1; i <= 4; i++) {
            drawerItem(i);
            assertEquals(types[i], content().getArguments().getInt(CarListFragment_.M_TYPE_ARG));
            assertFalse(drawer.isDrawerOpen(Gravity.RIGHT));
        }
        assertEquals(View.VISIBLE, home.findViewById(R.id.IMG_search).getVisibility());
        // Row 5 starts AddPostActivity_, row 6 shows the settings fragment, and row 0 returns to
        // MainFragment.
        drawerItem(5);
        assertEquals(AddPostActivity_.class, shadowOf(shadowOf(home).getNextStartedActivity()).getIntentClass());
        drawerItem(6);
        assertTrue(content() instanceof SettingAllFragment);
        drawerItem(0);
        assertTrue(content() instanceof MainFragment);

        // With settings shown and the drawer open, the first back press only closes the drawer.
        // The second returns to MainFragment, and a third back press from home finishes the
        // activity.
        drawerItem(6);
        home.findViewById(R.id.IMG_menu).performClick();
        settle();
        home.onBackPressed();
        settle();
        assertFalse(drawer.isDrawerOpen(Gravity.RIGHT));
        assertTrue(content() instanceof SettingAllFragment);
        home.onBackPressed();
        settle();
        assertTrue(content() instanceof MainFragment);
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void logoutEndsTheSessionOnTheServerAndReturnsToLogin() {
        start();
        String token = MainApplication.getInstance().sMyPrefs.userAuthToken().get();
        // Row 7 asks for confirmation in an AlertDialog; its positive button performs the logout.
        drawerItem(7);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> true);

        // The stored token is cleared, home finishes and the login screen is started from the
        // application context.
        assertEquals("", MainApplication.getInstance().sMyPrefs.userAuthToken().get());
        assertTrue(home.isFinishing());
        Intent login = shadowOf(MainApplication.getInstance()).getNextStartedActivity();
        assertEquals(UserLoginActivity_.class, shadowOf(login).getIntentClass());
        // The old token no longer opens the server.
        MainApplication.getInstance().sMyPrefs.userAuthToken().put(token);
        // Restoring the old token and polling until the statistics call answers 401 shows that the
        // server ended that session.
        waitUntil(() -> statisticsCode() == 401);
    }

    private int statisticsCode() {
        // -1 means no answer yet; onResponse sets 200 and onError sets the HTTP error code.
        int[] code = {-1};
        EltarenRestClient.getStatistics(new HashMap<String, String>(),
                new RequestJsonHandler<BaseResponses<Object>>(new TypeReference<BaseResponses<Object>>() {
                }) {
                    @Override
                    public void onResponse(BaseResponses<Object> response) {
                        code[0] = 200;
                    }

                    @Override
                    public void onError(ANError anError) {
                        code[0] = anError.getErrorCode();
                    }
                });
        waitUntil(() -> code[0] != -1);
        return code[0];
    }

    @Test
    public void homeStartRefreshesSiteDataFromTheServer() {
        MainApplication app = MainApplication.getInstance();
        // A new SiteDataController and an empty cached city list mean the three cities can only
        // come from the server on start.
        app.mSiteDataController = new SiteDataController();
        Utils.addStringPreferences(app, SiteDataController.siteData_getCities, "[]");
        start();
        waitUntil(() -> app.mSiteDataController.getSiteDataList(SiteDataController.siteData_getCities, TCity.class).size() == 3);
    }

    @Test
    public void serverFlagsHideTheReservesAndOnlineOrdersCards() {
        // Logs in as the second seeded account through the client and saves that user, so home
        // starts with its server flags. Its statistics show 5 views, and the flags hide the
        // reserves and online orders cards.
        BaseResponses<?>[] answer = new BaseResponses<?>[1];
        EltarenRestClient.postLogin(new ApiConstants.Builder().loginUSerPhone("0500000002").loginUSerPass("secret2").getParam(),
                new RequestJsonHandler<BaseResponses<Object>>(new TypeReference<BaseResponses<Object>>() {
                }) {
                    @Override
                    public void onResponse(BaseResponses<Object> response) {
                        answer[0] = response;
                    }
                });
        waitUntil(() -> answer[0] != null);
        UserControll.saveUSerAfterLogin(answer[0].mUser);
        start();
        waitUntil(() -> ticker(R.id.TXT_viewCount).equals("5"));
        assertEquals(View.GONE, home.findViewById(R.id.numofReserves).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.eltarenOnlineOrders).getVisibility());
    }
}
