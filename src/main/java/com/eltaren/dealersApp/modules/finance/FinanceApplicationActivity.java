/*
 * Shows one financing order on screen and lets the user download its PDF. postView calls
 * initViews, which packs the applicant's fields into a fixed table of fifteen cells, then fills
 * the shared list with the linked car's details and shows them in a three-column right-to-left
 * grid with the car's image and price. onWindowFocusChanged later reads that same list to size the
 * grid's height. A download starts in getUrlToDownload, which asks EltarenRestClient for a file
 * URL. On success it runs the DownloadFile task, which streams the file into the cache directory
 * behind a progress dialog and then shows a toast with the outcome.
 */
package com.eltaren.dealersApp.modules.finance;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.fasterxml.jackson.core.type.TypeReference;
import com.jaeger.library.StatusBarUtil;
import com.eltaren.dealersApp.ErrorHandler;
import com.eltaren.dealersApp.MyRecycleView.BaseRecyclerView;
import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.client.ANError;
import com.eltaren.dealersApp.client.RequestJsonHandler;
import com.eltaren.dealersApp.client.EltarenRestClient;
import com.eltaren.dealersApp.models.BaseResponses;
import com.eltaren.dealersApp.models.CarDetailsObj;
import com.eltaren.dealersApp.models.InstallmentPost;
import com.eltaren.dealersApp.models.Order;
import com.eltaren.dealersApp.modules.app.base.BaseActivity;
import com.eltaren.dealersApp.utils.GlideLoadApp;
import com.eltaren.dealersApp.utils.Utils;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Screen for a single order. All of its sections depend on the order field being set before
 * postView runs, because each filling step returns early when order is null.
 */
public class FinanceApplicationActivity extends BaseActivity {
    /**
     * Label used for the grid entry that shows the linked post's numeric id.
     */
    public static final String POST_ID_TITLE = "رقم الاعلان";
    ImageView car_image;
    TextView car_price;
    TextView application_id;
    /**
     * Source of every value on screen and of the id sent when asking for the PDF URL. When it is
     * null, initViews and getUrlToDownload do nothing.
     */
    Order order;
    BaseRecyclerView mRecycle;
    Group car_info_group;
    View mTableView;
    /**
     * Grid entries built by initViews. onWindowFocusChanged reads the same list to compute the
     * grid height, so both methods must agree on three items per row.
     */
    List<CarDetailsObj> list = new ArrayList<>();

    @Override
    protected void preView() {
        super.preView();
        // Makes the status bar transparent so the layout can draw behind it.
        StatusBarUtil.setTransparent(this);
        // Plays the zoom-in entry animation while the previous screen stays put. finish plays the
        // matching zoom-out.
        overridePendingTransition(R.anim.zoom_in, R.anim.keep);
    }

    @Override
    protected void postView() {
        super.postView();
        // Views are filled only after the base class has set up the layout, so the view fields can
        // be used here.
        initViews();
    }

    private void initViews() {
        // With no order, the table, grid and price are all left as the layout defines them.
        if (order!=null){
            application_id.setText(String.valueOf("طلب تمويل رقم "+order.getId()));
            // The applicant table is filled before the car section, and it does not depend on
            // whether a post exists.
            viewInitTable();
            // The car section stays hidden unless the order carries a post.
            car_info_group.setVisibility(View.GONE);
            InstallmentPost post = order.getPost();
            if (post != null) {
                car_info_group.setVisibility(View.VISIBLE);
                // Loads the featured image, with no_image as both the placeholder and the fallback
                // drawable.
                GlideLoadApp.GlideAppImg(this, post.getFeaturedImageName(), null, R.mipmap.no_image, R.mipmap.no_image).into(car_image);
                // Each detail below is added only when it is present, a positive number or a
                // non-empty string. The grid therefore shows only known attributes, in this fixed
                // order.
                if (post.getId() > 0)
                    list.add(new CarDetailsObj(POST_ID_TITLE, post.getId() + "", 0));
                if (!TextUtils.isEmpty(post.getMake()))
                    list.add(new CarDetailsObj("الماركة", post.getMake(), 0));
                if (!TextUtils.isEmpty(post.getModel()))
                    list.add(new CarDetailsObj("النوع", post.getModel(), 0));
                if (!TextUtils.isEmpty(post.getExtension()))
                    list.add(new CarDetailsObj("الفئة", post.getExtension(), 0));
                if (post.getYear() > 0)
                    list.add(new CarDetailsObj("السنة", post.getYear() + "", 0));
                // A value of 1 gives the new label. Any other value of 0 or above gives the used
                // label, and negative values skip the entry.
                if (post.getIsNew() > -1)
                    list.add(new CarDetailsObj("الحالة", post.getIsNew() == 1 ? "جديدة" : "مستعملة", 0));
                if (!TextUtils.isEmpty(post.getCarOrigin()))
                    list.add(new CarDetailsObj("الوارد", post.getCarOrigin(), 0));
                if (!TextUtils.isEmpty(post.getFuelType()))
                    list.add(new CarDetailsObj("الوقود", post.getFuelType(), 0));
                if (!TextUtils.isEmpty(post.getCarOptions()))
                    list.add(new CarDetailsObj("المواصفات", post.getCarOptions(), 0));
                if (!TextUtils.isEmpty(post.getTransmissionType()))
                    list.add(new CarDetailsObj("الجير", post.getTransmissionType(), 0));
                // Only the color entry carries a swatch drawable. Every other entry passes 0 as
                // its third argument.
                if (!TextUtils.isEmpty(post.getColor())) {
                    // unknown color ids fall back to the plain swatch
                    int drawable = R.drawable.rectangle_color;
                    // Color ids 1 to 8 each pick a swatch, and id 1 picks the same plain one as
                    // the default. Any other id keeps the plain swatch.
                    switch (post.getColorId()) {
                        case 1:
                            drawable = R.drawable.rectangle_color;
                            break;
                        case 2:
                            drawable = R.drawable.rectangle_color_black;
                            break;
                        case 3:
                            drawable = R.drawable.rectangle_color_silver;
                            break;
                        case 4:
                            drawable = R.drawable.rectangle_color_red;
                            break;
                        case 5:
                            drawable = R.drawable.rectangle_color_brown;
                            break;
                        case 6:
                            drawable = R.drawable.rectangle_color_blue;
                            break;
                        case 7:
                            drawable = R.drawable.rectangle_color_green;
                            break;
                        case 8:
                            drawable = R.drawable.rectangle_color_yellow;
                            break;

                    }
                    list.add(new CarDetailsObj("اللون", post.getColor(), drawable));

                }
                if (post.getCylindars() > 0)
                    list.add(new CarDetailsObj("السلندرات", post.getCylindars() + "", 0));
                if (!TextUtils.isEmpty(post.getCabinNumbers())){
                    try {
                        // The cabin count arrives as a string. If it cannot be parsed, the
                        // exception is caught and no cabin entry is added.
                        int num = Integer.parseInt(post.getCabinNumbers());
                        String add="";
                        // For example, 3 gives the count followed by the cabin word, and 1 gives
                        // the word alone. Zero or a negative number leaves the value empty, but
                        // the entry is still added.
                        if (num>1){
                            add=num+" غمارة";
                        }else if (num==1){
                            add="غمارة";
                        }
                        list.add(new CarDetailsObj("الغمارات", add, 0));
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
                    // mark the items of the last grid row as footer items
                    int total_items = list.size();
                    // Footer flags go to the items in the grid's last row. With 7 items the
                    // remainder is 1, so only item 7 is flagged. With 8 items, items 7 and 8 are
                    // flagged. With 9 items the remainder is 0, so the else branch flags items 7,
                    // 8 and 9.
                    int remain = total_items % 3;
                    if (remain > 0) {
                        if (remain == 1) {
                            list.get(total_items - 1).setFooterItem(true);
                        }
                        if (remain == 2) {
                            list.get(total_items - 1).setFooterItem(true);
                            list.get(total_items - 2).setFooterItem(true);
                        }
                    } else {
                        list.get(total_items - 1).setFooterItem(true);
                        list.get(total_items - 2).setFooterItem(true);
                        list.get(total_items - 3).setFooterItem(true);
                    }
                    // The grid is a static display: no pull-to-refresh, no load-more, no empty
                    // view and no page progress. Its size is fixed, and onWindowFocusChanged sets
                    // its height.
                    mRecycle.setSwipeToRefresh(false);
                    mRecycle.setFixSize();
                    mRecycle.setIsItemLoadMore(false);
                    mRecycle.disableEmptyView();
                    mRecycle.hidePageLoadProgress();
                    // Nested scrolling on the wrapper view is turned off only where the API level
                    // supports the call. The inner RecyclerView is turned off unconditionally
                    // below, so scrolling is left to the outer screen.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        mRecycle.setNestedScrollingEnabled(false);
                    }

                    mRecycle.getmRecyclerView().setNestedScrollingEnabled(false);
                    mRecycle.setRowItemResId(R.layout.cell_car_info_application);
                    // Three columns laid out right to left, which matches the three-per-row
                    // arithmetic used for footers and height.
                    mRecycle.setLayoutManager(BaseRecyclerView.ManagerType.GRID_RTL, 3, 1, false);
                    // The data must be set before create builds the adapter from it.
                    mRecycle.setNewData(list);
                    mRecycle.create();
                // The price is formatted by Utils. The true flag is passed through as is.
                car_price.setText(Utils.returnFormatedPrice(post.getPrice(), true));
            }
        }
    }

    /**
     * Packs the applicant fields into consecutive table cells. count starts at the first cell and
     * moves forward only when a field is shown, so empty fields leave no gaps. For example, if the
     * submission date is empty but the name is present, the name goes into cell 1 and the gender
     * into cell 2.
     */
    private void viewInitTable() {
        int count=1;
        if (!TextUtils.isEmpty(order.getRecordInsertDate())){
            // Finds the layout slot for the next free position. getCellId maps the position to a
            // view id.
            ViewGroup group = mTableView.findViewById(getCellId(count));
            group.setVisibility(View.VISIBLE);
            // Each shown field gets its own inflated key/value row, with the caption in key and
            // the order's value in value.
            ViewGroup item = (ViewGroup) View.inflate(this, R.layout.view_cell_application_table, null);
            TextView key = item.findViewById(R.id.key);
            TextView value = item.findViewById(R.id.value);
            key.setText("تاريخ تقديم الطلب");
            value.setText(order.getRecordInsertDate());
            // Clearing the slot first means each cell holds exactly one row, even if this method
            // runs again.
            group.removeAllViews();
            group.addView(item, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            // Advances to the next free cell only after this one is used.
            count++;
        }
        if (!TextUtils.isEmpty(order.getFullName())){
            ViewGroup group = mTableView.findViewById(getCellId(count));
            group.setVisibility(View.VISIBLE);
            ViewGroup item = (ViewGroup) View.inflate(this, R.layout.view_cell_application_table, null);
            TextView key = item.findViewById(R.id.key);
            TextView value = item.findViewById(R.id.value);
            key.setText("اسم مقدم الطلب");
            value.setText(order.getFullName());
            group.removeAllViews();
            group.addView(item, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            count++;
        }
        if (!TextUtils.isEmpty(order.getGender())){
            ViewGroup group = mTableView.findViewById(getCellId(count));
            group.setVisibility(View.VISIBLE);
            ViewGroup item = (ViewGroup) View.inflate(this, R.layout.view_cell_application_table, null);
            TextView key = item.findViewById(R.id.key);
            TextView value = item.findViewById(R.id.value);
            key.setText("الجنس");
            value.setText(order.getGender());
            group.removeAllViews();
            group.addView(item, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            count++;
        }
        // The identity number is numeric, so it is shown only when positive, not when non-empty.
        if (order.getNationalityIdNum()>0){
            ViewGroup group = mTableView.findViewById(getCellId(count));
            group.setVisibility(View.VISIBLE);
            ViewGroup item = (ViewGroup) View.inflate(this, R.layout.view_cell_application_table, null);
            TextView key = item.findViewById(R.id.key);
            TextView value = item.findViewById(R.id.value);
            key.setText("رقم الهوية");
            value.setText(order.getNationalityIdNum()+"");
            group.removeAllViews();
            group.addView(item, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            count++;
        }
        if (!TextUtils.isEmpty(order.getPhoneNumber())){
            ViewGroup group = mTableView.findViewById(getCellId(count));
            group.setVisibility(View.VISIBLE);
            ViewGroup item = (ViewGroup) View.inflate(this, R.layout.view_cell_application_table, null);
            TextView key = item.findViewById(R.id.key);
            TextView value = item.findViewById(R.id.value);
            key.setText("رقم الجوال");
            value.setText(order.getPhoneNumber());
            group.removeAllViews();
            group.addView(item, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            count++;
        }
        if (!TextUtils.isEmpty(order.getNationality())){
            ViewGroup group = mTableView.findViewById(getCellId(count));
            group.setVisibility(View.VISIBLE);
            ViewGroup item = (ViewGroup) View.inflate(this, R.layout.view_cell_application_table, null);
            TextView key = item.findViewById(R.id.key);
            TextView value = item.findViewById(R.id.value);
            key.setText("الجنسية");
            value.setText(order.getNationality());
            group.removeAllViews();
            group.addView(item, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            count++;
        }
        if (!TextUtils.isEmpty(order.getCity())){
            ViewGroup group = mTableView.findViewById(getCellId(count));
            group.setVisibility(View.VISIBLE);
            ViewGroup item = (ViewGroup) View.inflate(this, R.layout.view_cell_application_table, null);
            TextView key = item.findViewById(R.id.key);
            TextView value = item.findViewById(R.id.value);
            key.setText("المدينة");
            value.setText(order.getCity());
            group.removeAllViews();
            group.addView(item, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            count++;
        }
        if (!TextUtils.isEmpty(order.getJobName())){
            ViewGroup group = mTableView.findViewById(getCellId(count));
            group.setVisibility(View.VISIBLE);
            ViewGroup item = (ViewGroup) View.inflate(this, R.layout.view_cell_application_table, null);
            TextView key = item.findViewById(R.id.key);
            TextView value = item.findViewById(R.id.value);
            key.setText("اسم جهة العمل");
            value.setText(order.getJobName());
            group.removeAllViews();
            group.addView(item, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            count++;
        }
        if (!TextUtils.isEmpty(order.getJobSide())){
            ViewGroup group = mTableView.findViewById(getCellId(count));
            group.setVisibility(View.VISIBLE);
            ViewGroup item = (ViewGroup) View.inflate(this, R.layout.view_cell_application_table, null);
            TextView key = item.findViewById(R.id.key);
            TextView value = item.findViewById(R.id.value);
            key.setText("جهة العمل");
            value.setText(order.getJobSide());
            group.removeAllViews();
            group.addView(item, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            count++;
        }
        if (!TextUtils.isEmpty(order.getSalaryAmount())){
            ViewGroup group = mTableView.findViewById(getCellId(count));
            group.setVisibility(View.VISIBLE);
            ViewGroup item = (ViewGroup) View.inflate(this, R.layout.view_cell_application_table, null);
            TextView key = item.findViewById(R.id.key);
            TextView value = item.findViewById(R.id.value);
            key.setText("الراتب");
            // A value containing the phrase "لا يوجد" is shown unchanged. Any other value has "
            // ريال" appended. The same rule is applied to the liabilities, violations and SAMA
            // fields below.
            value.setText(order.getSalaryAmount().contains("لا يوجد")?order.getSalaryAmount():order.getSalaryAmount() +" ريال");
            group.removeAllViews();
            group.addView(item, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            count++;
        }
        if (!TextUtils.isEmpty(order.getBank())){
            ViewGroup group = mTableView.findViewById(getCellId(count));
            group.setVisibility(View.VISIBLE);
            ViewGroup item = (ViewGroup) View.inflate(this, R.layout.view_cell_application_table, null);
            TextView key = item.findViewById(R.id.key);
            TextView value = item.findViewById(R.id.value);
            key.setText("البنك المقدم عليه الطلب");
            value.setText(order.getBank());
            group.removeAllViews();
            group.addView(item, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            count++;
        }
        if (!TextUtils.isEmpty(order.getBankTransferSalaryName())){
            ViewGroup group = mTableView.findViewById(getCellId(count));
            group.setVisibility(View.VISIBLE);
            ViewGroup item = (ViewGroup) View.inflate(this, R.layout.view_cell_application_table, null);
            TextView key = item.findViewById(R.id.key);
            TextView value = item.findViewById(R.id.value);
            key.setText("البنك المحول عليه الراتب");
            value.setText(order.getBankTransferSalaryName());
            group.removeAllViews();
            group.addView(item, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            count++;
        }
        if (!TextUtils.isEmpty(order.getOtherBankLiabilityAmount())){
            ViewGroup group = mTableView.findViewById(getCellId(count));
            group.setVisibility(View.VISIBLE);
            ViewGroup item = (ViewGroup) View.inflate(this, R.layout.view_cell_application_table, null);
            TextView key = item.findViewById(R.id.key);
            TextView value = item.findViewById(R.id.value);
            key.setText("مقدار الالتزامات الاخرى");
            value.setText(order.getOtherBankLiabilityAmount().contains("لا يوجد")?order.getOtherBankLiabilityAmount():order.getOtherBankLiabilityAmount() +" ريال");
            group.removeAllViews();
            group.addView(item, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            count++;
        }
        if (!TextUtils.isEmpty(order.getTrafficViolationsAmount())){
            ViewGroup group = mTableView.findViewById(getCellId(count));
            group.setVisibility(View.VISIBLE);
            ViewGroup item = (ViewGroup) View.inflate(this, R.layout.view_cell_application_table, null);
            TextView key = item.findViewById(R.id.key);
            TextView value = item.findViewById(R.id.value);
            key.setText("لديه مخالفات؟");
            value.setText(order.getTrafficViolationsAmount().contains("لا يوجد")?order.getTrafficViolationsAmount():order.getTrafficViolationsAmount() +" ريال");
            group.removeAllViews();
            group.addView(item, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            count++;
        }
        if (!TextUtils.isEmpty(order.getSamaProblems())){
            ViewGroup group = mTableView.findViewById(getCellId(count));
            group.setVisibility(View.VISIBLE);
            ViewGroup item = (ViewGroup) View.inflate(this, R.layout.view_cell_application_table, null);
            TextView key = item.findViewById(R.id.key);
            TextView value = item.findViewById(R.id.value);
            key.setText("لديه مشاكل مع سمه؟");
            value.setText(order.getSamaProblems().contains("لا يوجد")?order.getSamaProblems():order.getSamaProblems() +" ريال");
            group.removeAllViews();
            group.addView(item, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            count++;
        }
        // hide the remaining unused cells
        for (int i=count;i<=16&&i<=15;i++){
            // Cells after the last filled one are hidden. There are fifteen possible fields, so
            // when all are present count reaches 16 and nothing is hidden.
            ViewGroup group = mTableView.findViewById(getCellId(i));
            group.setVisibility(View.GONE);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Any failure while resizing is caught and printed, so a focus change never breaks the
        // screen.
        try {
            if (mRecycle != null) {
                Log.e("height", mRecycle.getmRecyclerView().computeVerticalScrollRange() + " , " + list.size() + " , " + mRecycle.getCycleAdapter().getItemCount());
                // The row count is list size divided by three, rounded up. For example, 7 items
                // give 2 + 1 = 3 rows, so the grid becomes 3 × 74dp = 222dp tall.
                int rows = list.size() / 3 + (list.size() % 3 > 0 ? 1 : 0);
                int height = rows * Utils.convertDpToPx(this, 74);
                // The layout params are replaced in full, so the width, height, margin and anchor
                // are all set again here.
                ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, height);
                lp.topMargin = Utils.convertDpToPx(this, 12);
                // Anchors the grid below the car image, 12dp lower.
                lp.topToBottom=(car_image.getId());
                mRecycle.setLayoutParams(lp);
                mRecycle.requestLayout();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Goes through finish so that the back key also plays the zoom-out exit animation.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the exit uses the keep/zoom-out pair, mirroring the entry
        // animation in preView.
        overridePendingTransition(R.anim.keep, R.anim.zoom_out);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked. Whenever the first requested permission is granted, the
        // download flow starts.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getUrlToDownload();
        }
    }

    protected void back() {
        finish();
    }

    protected void uploadApplication() {
        // Starts the download directly. The permission result path above starts it too.
        getUrlToDownload();
    }

    /**
     * Asks the server for the order's PDF URL and, when one is returned, hands it to DownloadFile.
     * Nothing happens without an order.
     */
    private void getUrlToDownload() {
        if (order != null) {
            // The waiting indicator stays up until one of the callbacks below hides it.
            showLoading("الرجاء الانتظار");
            // The response is parsed into BaseResponses of Order through the TypeReference. The
            // URL is read from its url field.
            EltarenRestClient.getInstallmentPDFUrl(order.getId(), new RequestJsonHandler<BaseResponses<Order>>(new TypeReference<BaseResponses<Order>>() {
            }) {
                @Override
                public void onResponse(BaseResponses<Order> response) {
                    super.onResponse(response);
                    try {
                        // A missing or false status shows a not-found toast. A true status with an
                        // empty URL ends silently.
                        if (response.mResponseStatus != null && response.mResponseStatus.getStatus()) {
                            final String data = response.url;
                            if (!TextUtils.isEmpty(data)) {
                                // The actual transfer runs off the main thread in DownloadFile.
                                new DownloadFile().execute(data);
                            }
                        } else Toast.makeText(FinanceApplicationActivity.this, "لم يتم العثور على العنصر", Toast.LENGTH_LONG).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The loading indicator is hidden in onResponse, onError and onFinish, so it
                    // is dismissed whichever path the request takes.
                    FinanceApplicationActivity.this.hideLoading();
                }

                @Override
                public void onError(ANError anError) {
                    super.onError(anError);
                    // Errors go to ErrorHandler with a null second argument.
                    ErrorHandler.handle(anError, null);
                    FinanceApplicationActivity.this.hideLoading();

                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    FinanceApplicationActivity.this.hideLoading();
                }
            });
        }
    }

    /**
     * Maps table positions 1 to 15 to the layout's cell ids. Any other value returns cell_1.
     */
    private int getCellId(int count) {
        switch (count) {
            case 1:
                return R.id.cell_1;
            case 2:
                return R.id.cell_2;
            case 3:
                return R.id.cell_3;
            case 4:
                return R.id.cell_4;
            case 5:
                return R.id.cell_5;
            case 6:
                return R.id.cell_6;
            case 7:
                return R.id.cell_7;
            case 8:
                return R.id.cell_8;
            case 9:
                return R.id.cell_9;
            case 10:
                return R.id.cell_10;
            case 11:
                return R.id.cell_11;
            case 12:
                return R.id.cell_12;
            case 13:
                return R.id.cell_13;
            case 14:
                return R.id.cell_14;
            case 15:
                return R.id.cell_15;
        }
        return R.id.cell_1;
    }

    /**
     * Background download of a single URL. onPreExecute shows the dialog, doInBackground writes
     * the file and publishes percentages, and onPostExecute picks the toast from the returned
     * string.
     */
    private class DownloadFile extends AsyncTask<String, String, String> {

        private ProgressDialog progressDialog;

        /**
         * Before starting background thread
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is horizontal and cannot be cancelled, so the user waits until
            // onPostExecute dismisses it.
            progressDialog = new ProgressDialog(FinanceApplicationActivity.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            URLConnection connection = null;
            InputStream input = null;
            OutputStream output = null;
            try {
                // Only the first argument is used. getUrlToDownload always passes exactly one URL.
                URL url = new URL(f_url[0]);
                // This connection is used only to read the content length. The bytes come from a
                // separate stream opened by url.openStream.
                connection = url.openConnection();
                connection.connect();
                // used to show a 0-100% progress bar
                int lenghtOfFile = connection.getContentLength();

                // download the file
                input = new BufferedInputStream(url.openStream(),
                        8192);
                // The file name is the text between the last slash and "?v=". For example,
                // ".../docs/order.pdf?v=2" gives "order.pdf". If "?v=" is absent, substring
                // throws, the catch below handles it, and the task returns the failure message.
                String fName=f_url[0].substring(f_url[0].lastIndexOf('/') + 1, f_url[0].lastIndexOf("?v="));
                Log.e("f_url",fName+" / "+Arrays.toString(f_url));

                // Output stream
                String dName =
                        getCacheDir()
                                + File.separator + "dealers/" + "files/";
                // Files go under the app cache directory in dealers/files/. The folders are
                // created on first use.
                File file = new File(dName);
                // create the target directory if missing
                if (!file.exists()) {
                    file.mkdirs();
                }
                // A file with the same name is overwritten.
                output = new FileOutputStream(dName +fName);

                byte data[] = new byte[1024];

                long total = 0;

                // Reads up to 1024 bytes at a time until the stream reports -1.
                while ((count = input.read(data)) != -1) {
                    // The percentage is based on the running byte total. For example, 512 of 2048
                    // bytes gives 512 × 100 / 2048 = 25. The total is a long, so the product does
                    // not overflow before the division.
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    Log.e("FinanceApplication", "Progress: " + (int) ((total * 100) / lenghtOfFile));
                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

                // onPostExecute treats this prefix as the success signal, so changing the text
                // here also changes which toast appears.
                return "Downloaded at: " + dName + fName;

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on both success and failure. Streams already closed above are closed again
                // here without harm.
                closeQuietly(output);
                closeQuietly(input);
                if (connection instanceof HttpURLConnection) {
                    ((HttpURLConnection) connection).disconnect();
                }
            }

            // Reached only after an exception. This text is shown as the toast.
            return "Something went wrong";
        }

        /**
         * A null argument is ignored, and a failing close is printed rather than thrown.
         */
        private void closeQuietly(Closeable c) {
            if (c == null) return;
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Updating progress bar
         */
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String message) {
            // dismiss the dialog after the file was downloaded
            progressDialog.dismiss();

            // A message starting with the success prefix gives the success toast. Anything else,
            // including the failure message, is shown as is.
            if (message != null && message.startsWith("Downloaded at: ")) {
                Toast.makeText(getApplicationContext(),
                        "تم التحميل بنجاح", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(),
                        message, Toast.LENGTH_LONG).show();
            }
        }
    }
}
