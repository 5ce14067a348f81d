package com.eltaren.dealersApp.bids;

import static com.eltaren.dealersApp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltaren.dealersApp.AppTestSupport;
import com.eltaren.dealersApp.MyRecycleView.BaseRecyclerView;
import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.models.Bid;
import com.eltaren.dealersApp.modules.app.MainApplication;
import com.eltaren.dealersApp.modules.bids.BidDetailsActivity_;
import com.eltaren.dealersApp.modules.bids.BidsListActivity_;
import com.eltaren.dealersApp.modules.home.HomeActivity_;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendServer;

/** J23-J26 against the backend stand-in (dealer 1: bids 501 and 502 open, 503 won, 504 lost). */
@RunWith(RobolectricTestRunner.class)
public class BidsTest {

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
    static View row(BaseRecyclerView list, int position) {
        RecyclerView rv = list.getmRecyclerView();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void linkGivenToHomeOpensTheBid() {
        Intent intent = HomeActivity_.intent(MainApplication.sApp).get();
        SafeParcelableSerializer.serializeToIntentExtra(new DynamicLinkData(null, "https://example.page.link/?bid_id=503", 0, 0, null, null),
                intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        HomeActivity_ home = Robolectric.buildActivity(HomeActivity_.class, intent).setup().get();
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(BidDetailsActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals(503L, (long) ((Bid) next.getSerializableExtra("bid")).getId());
        assertTrue(next.getBooleanExtra("isReport", false));
    }
}
