/*
 * Tests the dealer's phone list and the add/edit screen against a local backend seeded with two
 * phones for the logged-in dealer. setUp starts the server, logs in, opens PhonesManagerActivity_
 * and waits until the list data holds both seeded entries, so each test starts from that pair. Row
 * buttons are reached through row(), which forces a layout pass first. Edit and add screens are
 * built by hand from the intent the list started for a result, and their result is fed back to the
 * list with receiveResult.
 */
package com.eltaren.dealersApp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltaren.dealersApp.AppTestSupport;
import com.eltaren.dealersApp.MyRecycleView.MyRecyclerView;
import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.models.TPhones;
import com.eltaren.dealersApp.modules.app.MainApplication;
import com.eltaren.dealersApp.modules.user.PhonesManagerActivity_;
import com.eltaren.dealersApp.modules.user.PhonesSubManageActivity_;

import org.angmarch.views.NiceSpinner;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * J13 phone list and J14 add/edit a phone, against the backend stand-in (seed dealer 1 has
 * 0500000001 "calls and WhatsApp" and 0112345678 "landline").
 */
@RunWith(RobolectricTestRunner.class)
public class PhonesTest {

    private BackendServer server;
    /**
     * The list screen and its recycler wrapper are rebuilt in setUp for each test.
     */
    private PhonesManagerActivity_ list;
    private MyRecyclerView recycler;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startBackend();
        AppTestSupport.logIn();
        Intent intent = PhonesManagerActivity_.intent(MainApplication.sApp).get();
        list = Robolectric.buildActivity(PhonesManagerActivity_.class, intent).setup().get();
        recycler = list.findViewById(R.id.recycler_view);
        // The list loads asynchronously; waiting for two entries makes sure rows exist before any
        // test asks for them.
        AppTestSupport.waitUntil(() -> recycler.getData().size() == 2);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The row view at position, after a layout pass. */
    private View row(int position) {
        RecyclerView rv = recycler.getmRecyclerView();
        // Robolectric does not lay out views on its own, so the recycler is measured and laid out
        // at a fixed 1080x1920 to bind view holders; without that pass,
        // findViewHolderForAdapterPosition would find no holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private String phoneAt(int position) {
        // Reads from the wrapper's data list rather than from bound views, so no layout pass is
        // needed.
        return ((TPhones) recycler.getData().get(position)).getPhone();
    }

    @Test
    public void listShowsPhonesAndDeleteFromARowRefreshes() {
        assertEquals("0500000001", ((TextView) row(0).findViewById(R.id.txt_phone)).getText().toString());
        // The second seeded phone's type is shown as a text label, not as its numeric code.
        assertEquals("خط ثابت", ((TextView) row(1).findViewById(R.id.txt_phone_type)).getText().toString());

        // Deleting the first row triggers a reload, after which the other seeded number must be
        // the only entry.
        row(0).findViewById(R.id.btn_delete).performClick();
        AppTestSupport.waitUntil(() -> recycler.getData().size() == 1);
        assertEquals("0112345678", phoneAt(0));
    }

    @Test
    public void deletingTheLastPhoneEmptiesTheList() {
        row(0).findViewById(R.id.btn_delete).performClick();
        AppTestSupport.waitUntil(() -> recycler.getData().size() == 1);
        // After the first delete, the remaining phone has moved to position 0, so the same row
        // index is clicked again.
        row(0).findViewById(R.id.btn_delete).performClick();
        AppTestSupport.waitUntil(() -> recycler.getData().isEmpty());
    }

    @Test
    public void editFromARowSavesTheContactTypeAndTheListReloads() {
        // Edit on row 1 starts the edit screen for a result, and that intent carries the phone
        // shown in the row.
        row(1).findViewById(R.id.btn_edit).performClick();
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        PhonesSubManageActivity_ edit = Robolectric.buildActivity(PhonesSubManageActivity_.class, started.intent).setup().get();
        assertEquals("0112345678", ((EditText) edit.findViewById(R.id.phone)).getText().toString());
        NiceSpinner type = edit.findViewById(R.id.phoneType);
        // The spinner must start on the entry that matches the phone's stored type, index 3 here.
        assertEquals(3, type.getSelectedIndex());

        // Simulates picking list entry 1; after the reload, the saved contact type for this phone
        // reads 2.
        type.getList().performItemClick(null, 1, 1);
        edit.findViewById(R.id.addEditPhone).performClick();
        AppTestSupport.waitUntil(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // Delivers the edit screen's result to the list, which triggers the reload awaited below.
        shadowOf(list).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        AppTestSupport.waitUntil(() -> ((TPhones) recycler.getData().get(1)).getContact_type() == 2);
    }

    @Test
    public void addingARejectedPhoneShowsTheServersFieldError() {
        list.findViewById(R.id.addPhone).performClick();
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        PhonesSubManageActivity_ add = Robolectric.buildActivity(PhonesSubManageActivity_.class, started.intent).setup().get();
        ((EditText) add.findViewById(R.id.phone)).setText("12345");
        // The five-digit number passes local checks, and the server rejects it; the server's field
        // message comes back as a toast, and the add screen must stay open.
        add.findViewById(R.id.addEditPhone).performClick();
        AppTestSupport.waitUntil(() -> "رقم الهاتف غير صحيح".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
    }
}
