/*
 * Exercises the bid list, bid details, report and link-opening screens under Robolectric against a
 * backend that setUp starts and logs in to. The helpers force a layout pass to reach rows, read
 * texts and the custom toast's label, follow the activity a screen started, and open details with
 * the extra a push uses. offer types a price, presses the button and returns any dialog, which
 * lets tests check the validation paths and the confirmation path. The assertions compare the
 * formatted numbers and counts on screen with what the server holds after each offer.
 */
package com.eltaren.dealersApp.bids;

import static com.eltaren.dealersApp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.eltaren.dealersApp.AppTestSupport;
import com.eltaren.dealersApp.MyRecycleView.BaseRecyclerView;
import com.eltaren.dealersApp.MyRecycleView.MyRecyclerView;
import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.client.EltarenRestClient;
import com.eltaren.dealersApp.client.RequestJsonHandler;
import com.eltaren.dealersApp.fcm.MyFcmListenerService;
import com.eltaren.dealersApp.models.BaseResponses;
import com.eltaren.dealersApp.models.Bid;
import com.eltaren.dealersApp.modules.app.MainApplication;
import com.eltaren.dealersApp.modules.app.utility.EventBusHelper;
import com.eltaren.dealersApp.modules.bids.BidDetailsActivity_;
import com.eltaren.dealersApp.modules.bids.BidsListActivity_;
import com.eltaren.dealersApp.modules.bids.BidsReportActivity_;
import com.eltaren.dealersApp.modules.home.HomeActivity_;
import com.fasterxml.jackson.core.type.TypeReference;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.weigan.loopview.LoopView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

/** J23-J26 against the backend stand-in (dealer 1: bids 501 (best 120,000) and 502 open, 503 won, 504 lost). */
@RunWith(RobolectricTestRunner.class)
public class BidsTest {

    /**
     * The server started for each test and stopped in tearDown.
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

    /** The row view at position, after a layout pass. */
    private static View row(BaseRecyclerView list, int position) {
        RecyclerView rv = list.getmRecyclerView();
        // Measures and lays out the list at 1080 by 5000 so that the holder at the position is
        // bound; without this pass the lookup returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String customToast() {
        // The latest toast is null when none was shown; otherwise the text comes from the
        // R.id.text view of its custom layout.
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.text)).getText().toString();
    }

    private static ActivityController<BidsListActivity_> openList() {
        ActivityController<BidsListActivity_> list = Robolectric.buildActivity(BidsListActivity_.class).setup();
        MyRecyclerView recycler = list.get().findViewById(R.id.recycler_view);
        // Waits until both open bids have loaded before the list is returned.
        waitUntil(() -> recycler.getData().size() == 2);
        return list;
    }

    /** Starts what the activity started last, once it has started something. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // peek waits without consuming the intent, then getNextStartedActivity consumes it so that
        // a later follow sees only newer starts.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Bid details as the push opens it (DEALER_BID_ID), loaded from the stand-in. */
    private static BidDetailsActivity_ details(long id) {
        // Opens details by the push's EXTRA_DEALER_BID_ID extra and waits until the screen shows
        // that id, for example "501" for 501.
        Intent intent = BidDetailsActivity_.intent(MainApplication.sApp).get().putExtra(MyFcmListenerService.EXTRA_DEALER_BID_ID, id);
        BidDetailsActivity_ details = Robolectric.buildActivity(BidDetailsActivity_.class, intent).setup().get();
        waitUntil(() -> text(details, R.id.bid_id).equals(id + ""));
        return details;
    }

    /** Types the price and presses the button; returns the confirm dialog if one opened. */
    private static Dialog offer(Activity details, String price) {
        // Clearing earlier dialogs means a null result shows that this press opened no confirm
        // dialog.
        ShadowDialog.reset();
        ((EditText) details.findViewById(R.id.et_price)).setText(price);
        details.findViewById(R.id.add_price_now).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void listShowsOpenBidsCountingDownAndRefreshesOnUpdate() throws Exception {
        ActivityController<BidsListActivity_> list = openList();
        MyRecyclerView recycler = list.get().findViewById(R.id.recycler_view);
        assertEquals("تويوتا كامري GLE 2024", text(row(recycler, 0), R.id.bid_title));
        assertEquals("عدد العروض: 1", text(row(recycler, 0), R.id.bids_count));
        // Sleeps in real time, then runs the main looper, so that at least one countdown tick has
        // updated the remaining time.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(row(recycler, 0), R.id.bid_remain).matches("23:59:\\d\\d"));

        // An offer made on 502 elsewhere; the update event reloads the list.
        boolean[] sent = new boolean[1];
        // The offer on 502 goes straight through the REST client, not through the screen, and the
        // updateData event is what makes the list reload.
        EltarenRestClient.sendBidOffer("502", "90000", new RequestJsonHandler<BaseResponses<Object>>(new TypeReference<BaseResponses<Object>>() {
        }) {
            @Override
            public void onResponse(BaseResponses<Object> response) {
                sent[0] = true;
            }
        });
        waitUntil(() -> sent[0]);
        new EventBusHelper.updateData().postEvent();
        waitUntil(() -> ((Bid) recycler.getData().get(1)).getOfferCount() == 1);
        assertEquals("90,000", text(row(recycler, 1), R.id.bids_best_price));

        // Closing the list stops the rows' countdowns.
        View first = row(recycler, 0);
        // After the activity is destroyed, the same row's remaining time must stay frozen across
        // another tick interval.
        list.pause().stop().destroy();
        String shown = text(first, R.id.bid_remain);
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, text(first, R.id.bid_remain));
    }

    @Test
    public void typedPriceIsCheckedThenConfirmedAndTheScreenFollowsTheServer() {
        BidsListActivity_ list = openList().get();
        row(list.findViewById(R.id.recycler_view), 0).performClick();
        BidDetailsActivity_ details = follow(list, BidDetailsActivity_.class);
        assertEquals("تويوتا كامري GLE 2024", text(details, R.id.title));
        assertEquals("119,900", ((EditText) details.findViewById(R.id.et_price)).getText().toString());

        // An empty price opens no dialog and shows the minimum toast, and an over-limit price does
        // the same with the maximum toast.
        assertNull(offer(details, ""));
        assertEquals("اقل قيمة يمكن ادخالها 25,000 ريال", customToast());
        assertNull(offer(details, "10000000"));
        // The rejected field is shown reformatted with thousands separators.
        assertEquals("10,000,000", ((EditText) details.findViewById(R.id.et_price)).getText().toString());
        assertEquals("أكبر قيمة يمكن إدخالها 9,999,900 ريال", customToast());

        Dialog confirm = offer(details, "110000");
        assertEquals("110,000", ((TextView) confirm.findViewById(R.id.price)).getText().toString());
        confirm.findViewById(R.id.confirm).performClick();
        // bid_accept becomes visible once the server has answered, after which the best price and
        // the count reflect the new offer.
        waitUntil(() -> details.findViewById(R.id.bid_accept).getVisibility() == View.VISIBLE);
        assertEquals("110,000", text(details, R.id.bids_best_price));
        assertEquals("عدد العروض: 2", text(details, R.id.bids_count));
        assertEquals("قدمت افضل سعر حتى الآن", text(details, R.id.best_price_for_now));

        // The stand-in holds the offer: the bid now opens with the dealer's best price.
        assertEquals("110,000", text(details(501), R.id.bids_best_price));
    }

    @Test
    public void pickerSheetSendsTheChosenPrice() {
        BidDetailsActivity_ details = details(501);
        details.findViewById(R.id.price).performClick();
        // Lets the picker sheet finish opening before it is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((LoopView) sheet.findViewById(R.id.loop_view)).selectItem(9);
        sheet.findViewById(R.id.add_price_dialog).performClick();
        waitUntil(() -> !sheet.isShowing());
        assertEquals("119,000", text(details, R.id.bids_best_price));
        assertEquals("119,000", ((EditText) details.findViewById(R.id.et_price)).getText().toString());
    }

    @Test
    public void aHigherOfferIsNotTheBestAndChangingItKeepsTheCount() {
        BidDetailsActivity_ first = details(501);
        offer(first, "130000").findViewById(R.id.confirm).performClick();
        waitUntil(() -> first.findViewById(R.id.bid_accept).getVisibility() == View.VISIBLE);
        // An offer of 130,000 is above the current best of 120,000, so the best stays 120,000 and
        // the label does not say the dealer holds it.
        assertEquals("120,000", text(first, R.id.bids_best_price));
        assertEquals("افضل سعر حتى الآن", text(first, R.id.best_price_for_now));

        BidDetailsActivity_ again = details(501);
        // Reopening shows the change-price button, and changing the offer leaves the count at 2
        // instead of adding a third offer.
        assertEquals("عدّل سعرك", text(again, R.id.add_price_now));
        offer(again, "125000").findViewById(R.id.confirm).performClick();
        waitUntil(() -> again.findViewById(R.id.bid_accept).getVisibility() == View.VISIBLE);
        assertEquals("عدد العروض: 2", text(again, R.id.bids_count));
    }

    @Test
    public void reportGroupsOffersByDateAndOpensAWonBidWithTheWhatsAppBar() {
        BidsReportActivity_ report = Robolectric.buildActivity(BidsReportActivity_.class).setup().get();
        MyRecyclerView recycler = report.findViewById(R.id.recycler_view);
        // Four rows: rows 0 and 2 are date headers and rows 1 and 3 are bids, so the two dates
        // must differ.
        waitUntil(() -> recycler.getData().size() == 4);
        String won = text(row(recycler, 0), R.id.report_date), lost = text(row(recycler, 2), R.id.report_date);
        assertTrue(won.matches("\\d{4}/\\d\\d/\\d\\d") && !won.equals(lost));
        assertEquals("503", text(row(recycler, 1), R.id.bid_id));
        assertEquals("61,000", text(row(recycler, 3), R.id.bids_best_price));

        row(recycler, 1).performClick();
        BidDetailsActivity_ details = follow(report, BidDetailsActivity_.class);
        // Opening from the report passes isReport as true, which shows the win and messaging bars
        // and hides the add-price bar.
        assertTrue(details.getIntent().getBooleanExtra("isReport", false));
        assertEquals(View.VISIBLE, details.findViewById(R.id.whatsapp_bottom_bar).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.win_bid).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.add_price_bottom_bar).getVisibility());
        assertEquals("250,000", text(details, R.id.your_price_win));
    }

    @Test
    public void linkGivenToHomeOpensTheBid() {
        // The extra the Dynamic Links library reads the link from (Play services is not here).
        Intent intent = HomeActivity_.intent(MainApplication.sApp).get();
        // Serializes link data whose bid_id query parameter is 503 into the extra the Dynamic
        // Links library reads.
        SafeParcelableSerializer.serializeToIntentExtra(new DynamicLinkData(null, "https://example.page.link/?bid_id=503", 0, 0, null, null),
                intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        HomeActivity_ home = Robolectric.buildActivity(HomeActivity_.class, intent).setup().get();
        BidDetailsActivity_ details = follow(home, BidDetailsActivity_.class);
        assertEquals("503", text(details, R.id.bid_id));
        assertTrue(details.getIntent().getBooleanExtra("isReport", false));
        // Home hands off to the bid details and finishes itself.
        assertTrue(home.isFinishing());
    }
}
