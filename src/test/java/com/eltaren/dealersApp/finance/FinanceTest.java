/*
 * Exercises the finance applications list and a single application screen against a BackendServer
 * seeded with orders 801 and 802 for the logged-in dealer. setUp starts the server, logs in, opens
 * the list and waits for both rows. openFirst clicks row 0, waits for the Intent carrying the
 * fetched Order and builds the detail activity from it. row forces a measure and layout pass,
 * because Robolectric draws no frames and the RecyclerView would otherwise have no view holders.
 */
package com.eltaren.dealersApp.finance;

import static com.eltaren.dealersApp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltaren.dealersApp.AppTestSupport;
import com.eltaren.dealersApp.MyRecycleView.BaseRecyclerView;
import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.models.CarDetailsObj;
import com.eltaren.dealersApp.models.Order;
import com.eltaren.dealersApp.modules.finance.FinanceApplicationActivity_;
import com.eltaren.dealersApp.modules.finance.FinanceApplicationsListActivity_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;

/** J27 finance applications list and J28 an application with its PDF (dealer 1 has orders 801 and 802). */
@RunWith(RobolectricTestRunner.class)
public class FinanceTest {

    private BackendServer server;
    private FinanceApplicationsListActivity_ list;
    private BaseRecyclerView recycler;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startBackend();
        AppTestSupport.logIn();
        list = Robolectric.buildActivity(FinanceApplicationsListActivity_.class).setup().get();
        recycler = list.findViewById(R.id.recycler_view);
        // Both orders must have arrived before any test reads rows, so every test starts from a
        // complete list.
        waitUntil(() -> recycler.getData().size() == 2);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static View row(BaseRecyclerView list, int position) {
        RecyclerView rv = list.getmRecyclerView();
        // Exact specs of 1080 by 5000 pixels give room to lay out the rows read here;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the first row and opens the application it fetched. */
    private FinanceApplicationActivity_ openFirst() {
        row(recycler, 0).performClick();
        // Peeks first so the wait leaves the Intent queued, then takes it with
        // getNextStartedActivity.
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent next = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(FinanceApplicationActivity_.class, next).setup().get();
    }

    @Test
    public void listShowsTheDealersApplicationsAndARowOpensItsOrder() {
        assertEquals("801", text(row(recycler, 0), R.id.application_id));
        assertEquals("سارة أحمد", text(row(recycler, 1), R.id.application_title));
        assertEquals("الرياض - البنك الأهلي", text(row(recycler, 0), R.id.application_bank));
        FinanceApplicationActivity_ details = openFirst();
        // The clicked row passes its fetched Order to the detail screen as the Serializable extra
        // "order".
        assertEquals(801L, ((Order) details.getIntent().getSerializableExtra("order")).getId());
    }

    @Test
    public void applicationShowsTableCarAndPriceAndDownloadsItsPdf() throws Exception {
        FinanceApplicationActivity_ details = openFirst();
        View root = details.getWindow().getDecorView();
        assertEquals("طلب تمويل رقم 801", text(root, R.id.application_id));
        ViewGroup firstCell = root.findViewById(R.id.cell_1), secondCell = root.findViewById(R.id.cell_2);
        assertEquals("2024-05-01", text(firstCell, R.id.value));
        assertEquals("اسم مقدم الطلب", text(secondCell, R.id.key));
        assertEquals("لديه مشاكل مع سمه؟", text(root.findViewById(R.id.cell_15), R.id.key));
        BaseRecyclerView grid = root.findViewById(R.id.myRecycler);
        // The car grid holds 13 CarDetailsObj entries, and the first value, 101, is checked both
        // in the data and in the bound row view.
        assertEquals(13, grid.getData().size());
        assertEquals("101", ((CarDetailsObj) grid.getData().get(0)).getValue());
        assertEquals("101", text(row(grid, 0), R.id.value));
        assertEquals("85,000 ريال", text(root, R.id.car_price));

        root.findViewById(R.id.uploadApplication).performClick();
        // The download should land under the cache dir at dealers/files/finance-801.pdf. The
        // success toast marks it done. Reading the file as ISO-8859-1 maps each byte to one char,
        // so the %PDF header check works on raw bytes.
        File pdf = new File(details.getCacheDir(), "dealers/files/finance-801.pdf");
        waitUntil(() -> "تم التحميل بنجاح".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
    }
}
