/*
 * Tests the dealer settings screens against a local backend, with a dealer logged in before each
 * test and the app's prefs kept for assertions. The settings hub is reached through the home
 * drawer and counts as ready once its title shows the dealer's company name. The profile screen
 * counts as ready once its email field is filled and the looper has run for another second. Map
 * checks read markers from the GoogleMap that each screen's SupportMapFragment returns, results
 * from the picker and map screens are delivered back with receiveResult, and most checks end on a
 * pref value or toast text written after a server round trip.
 */
package com.eltaren.dealersApp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.eltaren.dealersApp.ApiConstants;
import com.eltaren.dealersApp.AppTestSupport;
import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.modules.app.MainApplication;
import com.eltaren.dealersApp.modules.app.pref.MyPrefs;
import com.eltaren.dealersApp.modules.home.HomeActivity_;
import com.eltaren.dealersApp.modules.user.MapActivity_;
import com.eltaren.dealersApp.modules.user.SettingActivity_;
import com.eltaren.dealersApp.modules.user.SettingsBidsActivity_;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.navigation.NavigationView;
import com.rahul.media.main.PickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import backend.BackendServer;

/**
 * J8 settings hub, J9 logo change, J10 profile, J11 map location and J12 bid switches, against the
 * backend stand-in (seed dealer 1).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private BackendServer server;
    /**
     * The application's prefs object; tests seed values in it before opening screens and read back
     * what the screens stored.
     */
    private MyPrefs prefs;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startBackend();
        AppTestSupport.logIn();
        prefs = MainApplication.getInstance().sMyPrefs;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The GoogleMap stand-in the screen's map fragment hands out. */
    private static GoogleMap map(FragmentActivity activity) {
        // A one-element array lets the lambda hand the map out; the callback runs on the main
        // looper, hence the idle before reading it, and the result stays null if the callback
        // never ran.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mapfr)).getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    /** The profile screen as the app starts it, once the dealer info and the map preview are in. */
    private static SettingActivity_ openProfile() {
        Intent intent = SettingActivity_.intent(MainApplication.sApp).get();
        SettingActivity_ activity = Robolectric.buildActivity(SettingActivity_.class, intent).setup().get();
        EditText email = activity.findViewById(R.id.email);
        // A filled email field shows the dealer data has been bound; the fixed idle then runs the
        // timed tasks due within one more second.
        AppTestSupport.waitUntil(() -> email.length() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private static void assertMarkerAt(GoogleMap map, double lat, double lng) {
        // Exactly one marker must exist, and its coordinates are compared within 1e-6 degrees.
        assertEquals(1, map.getMarkers().size());
        assertEquals(lat, map.getMarkers().get(0).getPosition().latitude, 1e-6);
        assertEquals(lng, map.getMarkers().get(0).getPosition().longitude, 1e-6);
    }

    /** Home's drawer item 6, once the settings hub shows the dealer. */
    private static HomeActivity_ openSettingsHub() {
        return openSettingsHub("معرض النخبة للسيارات");
    }

    private static HomeActivity_ openSettingsHub(String companyName) {
        HomeActivity_ home = Robolectric.buildActivity(HomeActivity_.class).setup().get();
        ((NavigationView) home.findViewById(R.id.nvView)).getMenu().performIdentifierAction(6, 0);
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = home.findViewById(R.id.title);
        // A title equal to the given company name shows that the hub has loaded this dealer's
        // data.
        AppTestSupport.waitUntil(() -> companyName.equals(title.getText().toString()));
        return home;
    }

    @Test
    public void settingsHubShowsTheDealerAndStoresTheBidFlags() {
        // Seeds a value different from the server's, so the assertions show that the hub overwrote
        // the prefs from its response.
        prefs.sendBidsToPhoneNumber().put("1");
        openSettingsHub();
        assertEquals("0", prefs.sendBidsToPhoneNumber().get());
        assertEquals("1", prefs.showCashBids().get());
    }

    @Test
    public void settingsHubNamesADealerWithoutLogo() {
        // Logs in as the second seeded dealer, whose hub must still show its company name.
        AppTestSupport.logIn("0500000002", "secret2");
        openSettingsHub("معرض الواحة");
    }

    @Test
    public void pickedLogoIsUploadedAndStored() throws Exception {
        HomeActivity_ home = openSettingsHub();
        // The update-image button must open the media picker for a result.
        home.findViewById(R.id.updateImg).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(PickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        File picked = new File(home.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // Writes a real 40x40 JPEG so the upload gets a decodable image file.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Captured before the result is delivered, so the wait below can detect the change.
        String oldIcon = prefs.userICon().get();
        ArrayList<String> paths = new ArrayList<>();
        // The picker's reply carries its paths as a string list under all_path; one path is sent
        // here.
        paths.add(picked.getPath());
        // The picker's answer, as the system hands it back.
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("all_path", paths));
        // The icon pref changes once the upload response arrives, and the new value must be a file
        // URL on this test's backend.
        AppTestSupport.waitUntil(() -> !oldIcon.equals(prefs.userICon().get()));
        assertTrue(prefs.userICon().get().startsWith(server.getBaseUrl() + "/files/"));
        assertEquals("تم تحديث الشعار بنجاح", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void profileLoadsShowsTheMapAndSaves() {
        SettingActivity_ activity = openProfile();
        assertEquals("الرياض - حي النخيل", ((EditText) activity.findViewById(R.id.address)).getText().toString());
        // The map preview's single marker sits at the dealer's seeded coordinates.
        assertMarkerAt(map(activity), 24.7136, 46.6753);

        ((EditText) activity.findViewById(R.id.email)).setText("new@example.com");
        // Saving stores the edited email in the prefs from the save, followed by the success
        // toast.
        activity.findViewById(R.id.sendBtn).performClick();
        AppTestSupport.waitUntil(() -> "new@example.com".equals(prefs.userEmail().get()));
        assertEquals("تم تحديث البيانات بنجاح", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void badEmailStopsLocallyAndShortPasswordShowsTheServersError() {
        SettingActivity_ activity = openProfile();
        EditText email = activity.findViewById(R.id.email);
        EditText pass = activity.findViewById(R.id.pass);
        email.setText("not-an-email");
        // A malformed email must be caught locally, with the error set on the email field.
        activity.findViewById(R.id.imgOk).performClick();
        assertEquals("أدخل ايميلا صحيحا", email.getError().toString());

        email.setText("dealer1@example.com");
        // A three-character password gets past the local checks, so the length error on the field
        // comes from the server.
        pass.setText("123");
        activity.findViewById(R.id.imgOk).performClick();
        AppTestSupport.waitUntil(() -> pass.getError() != null);
        assertEquals("كلمة المرور يجب ألا تقل عن 6 أحرف", pass.getError().toString());
    }

    @Test
    public void draggedMarkerReturnsToProfileAndIsSaved() {
        SettingActivity_ profile = openProfile();
        profile.findViewById(R.id.updateLocation).performClick();
        ShadowActivity.IntentForResult started = shadowOf(profile).getNextStartedActivityForResult();
        // The location button must start the map screen with request code 121.
        assertEquals(121, started.requestCode);

        // The map screen is built from the profile's intent, so its marker starts at the profile's
        // current location.
        MapActivity_ mapActivity = Robolectric.buildActivity(MapActivity_.class, started.intent).setup().get();
        GoogleMap map = map(mapActivity);
        assertMarkerAt(map, 24.7136, 46.6753);
        // The assertion requires the drag to have taken effect, moving the marker to the new
        // point.
        assertTrue(map.dragMarker(map.getMarkers().get(0), new LatLng(24.8, 46.7)));
        mapActivity.findViewById(R.id.sendBtn).performClick();
        // Send must finish the map screen with its result set.
        assertTrue(mapActivity.isFinishing());

        // Passes the map screen's own result code and intent back to the profile, which must move
        // its marker to the dragged point.
        shadowOf(profile).receiveResult(started.intent, shadowOf(mapActivity).getResultCode(), shadowOf(mapActivity).getResultIntent());
        assertMarkerAt(map(profile), 24.8, 46.7);
        profile.findViewById(R.id.sendBtn).performClick();
        AppTestSupport.waitUntil(() -> "تم تحديث البيانات بنجاح".equals(ShadowToast.getTextOfLatestToast()));

        // A freshly opened profile loads from the server, so its marker proves the new location
        // was saved and not just shown.
        assertMarkerAt(map(openProfile()), 24.8, 46.7);
    }

    @Test
    public void bidSwitchesSaveToServerAndPrefs() {
        Intent intent = SettingsBidsActivity_.intent(MainApplication.sApp).get();
        SettingsBidsActivity_ activity = Robolectric.buildActivity(SettingsBidsActivity_.class, intent).setup().get();
        // The screen is ready once the cash-bids pref reads on, as fetched from the server.
        AppTestSupport.waitUntil(() -> "1".equals(prefs.showCashBids().get()));
        // Toggles two switches: installment bids go off and send-to-phone goes on, each stored in
        // the prefs after saving.
        activity.findViewById(R.id.switch_bids_installment).performClick();
        activity.findViewById(R.id.switch_send_bids_to_phone).performClick();
        AppTestSupport.waitUntil(() -> "0".equals(prefs.showInstallmentBids().get()) && "1".equals(prefs.sendBidsToPhoneNumber().get()));

        // A new screen's resume refreshes the prefs from the server.
        prefs.showInstallmentBids().put("");
        prefs.sendBidsToPhoneNumber().put("");
        // Clearing the prefs and building a new screen checks that the values come from the
        // server, not from what the earlier screen wrote locally.
        Robolectric.buildActivity(SettingsBidsActivity_.class, intent).setup();
        AppTestSupport.waitUntil(() -> "0".equals(prefs.showInstallmentBids().get()) && "1".equals(prefs.sendBidsToPhoneNumber().get()));

        // A change the server can't take returns the switch to the stored value.
        ApiConstants.BASE_URL = "http://127.0.0.1:9";
        // The cash switch starts on, and the click turns it off; after the failed save it must be
        // checked again, with the pref still at its stored 1.
        CompoundButton cash = activity.findViewById(R.id.switch_bids_cash);
        cash.performClick();
        AppTestSupport.waitUntil(cash::isChecked);
        assertEquals("1", prefs.showCashBids().get());
    }
}
