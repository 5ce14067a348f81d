/*
 * Shows one car bid and lets the dealer submit or change a price offer for it. When the launching
 * intent carries a bid id, getBidDetails fetches the Bid, stores it in bid, derives isReport from
 * its winner flag and calls initViews. initViews fills the header, starts a one-second countdown
 * or shows the record date, picks one result panel and builds the car-details grid. A price
 * reaches submitPrice in one of three ways: typed and confirmed in a dialog, chosen from a
 * bottom-sheet picker built by getList, or sent directly as the best price. After a successful
 * offer the on-screen state is updated locally, and after a failed one the bid is re-fetched. The
 * fields bid, isReport, isAddedPrice, list, indexPrice and yOffsetToastMessage carry state between
 * these steps.
 */
package com.eltaren.dealersApp.modules.bids;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.eltaren.dealersApp.ErrorHandler;
import com.eltaren.dealersApp.MyRecycleView.BaseRecyclerView;
import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.client.ANError;
import com.eltaren.dealersApp.client.RequestJsonHandler;
import com.eltaren.dealersApp.client.EltarenRestClient;
import com.eltaren.dealersApp.fcm.MyFcmListenerService;
import com.eltaren.dealersApp.models.BaseResponses;
import com.eltaren.dealersApp.models.Bid;
import com.eltaren.dealersApp.models.CarDetailsObj;
import com.eltaren.dealersApp.modules.app.base.BaseActivity;
import com.eltaren.dealersApp.modules.app.utility.EventBusHelper;
import com.eltaren.dealersApp.modules.home.HomeActivity_;
import com.eltaren.dealersApp.utils.NumberTextWatcher;
import com.eltaren.dealersApp.utils.Utils;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

@EActivity
public class BidDetailsActivity extends BaseActivity {

    @ViewById
    ViewGroup coordinator;

    @ViewById
    TextView title;
    @ViewById
    TextView bid_id;
    @ViewById
    TextView bid_title;
    @ViewById
    TextView bid_type_payment;
    @ViewById
    TextView bid_remain;
    @ViewById
    ImageView info, clock;
    @ViewById
    TextView bid_add_hint;

    @ViewById
    View border1, space2;
    @ViewById
    TextView bid_accept, add_price;

    ///////////////////bids_details
    @ViewById
    View lose_bid, no_offers, best_price, win_bid;
    @ViewById
    TextView bids_count, bids_best_price;
    ///////////////////bids_details_end

    ///////////////////bids_details_lose
    @ViewById
    TextView lose_bids_count, price_win, price_lose;
    ///////////////////bids_details_lose_end

    ///////////////////bids_details_win
    @ViewById
    TextView win_bids_count, your_price_win;
    ////////////////////bids_details_win_end

    ////////////////////bids_details_win_add data
    @ViewById
    TextView whatsapp_text;
    @ViewById
    View whatsapp_bottom_bar, add_price_bottom_bar;

    @ViewById
    TextView best_price_for_now, currency, add_price_now;

    @ViewById
    EditText et_price;
    ////////////////////bids_details_win_add data end

    @ViewById
    TextView txt_more_details;

    /**
     * True once the fetched bid carries a winner flag other than "0". It switches initViews into
     * result mode, where there is no countdown and the win or lose panel is shown.
     */
    boolean isReport = false;
    /**
     * Set only after a successful submitPrice. Once set, price() no longer opens the picker.
     */
    boolean isAddedPrice = false;

    @ViewById
    BaseRecyclerView mRecycle;

    /**
     * Backs the car-details grid and is cleared and rebuilt on each initCarDetails call.
     */
    List<CarDetailsObj> carDetailsObjs = new ArrayList<>();

    /**
     * Assigned in getBidDetails. updateTimeRemaining, submitPrice and the click handlers that
     * reach it dereference it, so it must be non-null by then.
     */
    Bid bid;

    /**
     * Created once and reused, so that calling initViews again after a refresh does not attach a
     * second watcher to et_price.
     */
    NumberTextWatcher priceWatcher;

    /**
     * Index into list chosen in the picker. The picker's add button reads it, and
     * showAddPriceDialog resets it to 0 each time the picker opens.
     */
    long indexPrice = 0;

    /**
     * Vertical offset passed to every custom toast. onWindowFocusChanged replaces the default of
     * 100 with the bottom bar's height minus 10, so toasts sit just above that bar.
     */
    int yOffsetToastMessage = 100;

    /**
     * Formatted price strings shown in the picker, highest first, rebuilt by getList.
     */
    List<String> list = new ArrayList<>();

    /**
     * Fills list from startPrice down to 25,000 in steps of 100, each value formatted with US
     * grouping. For example, 25,300 gives "25,300", "25,200", "25,100" and "25,000", while 25,050
     * gives only "25,050". Any start below 25,000 leaves the list empty.
     */
    public void getList(long startPrice) {
        try {
            list.clear();
            while (startPrice >= 25000) {
                list.add(NumberFormat.getNumberInstance(Locale.US).format(startPrice));
                startPrice = startPrice - 100;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void preView() {
        super.preView();
        StatusBarUtil.setTransparent(this);
    }

    /**
     * Runs after the views are bound. An id from the intent takes priority and triggers a fetch;
     * otherwise an already-set bid is rendered directly.
     */
    @Override
    protected void postView() {
        super.postView();
        if (getIntent() != null && getIntent().hasExtra(MyFcmListenerService.EXTRA_DEALER_BID_ID)) {
            long bid_id = getIntent().getLongExtra(MyFcmListenerService.EXTRA_DEALER_BID_ID, 0);
            getBidDetails(bid_id);
        } else if (bid != null) {
            initViews();
        }
    }

    /**
     * Renders the whole screen from bid. It is called again after every fetch, so each section
     * first resets what an earlier render may have set. Any exception stops rendering at that
     * point and is only logged.
     */
    private void initViews() {
        if (bid != null) {
            try {
                Log.e("returnBestPrice", "" + bid.returnBestPrice());
                // The picker's range starts at returnBestPrice, so the offers available in it are
                // that price and lower amounts down to 25,000.
                getList(bid.returnBestPrice());
                title.setText("" + bid.getTitle());
                bid_id.setText("" + bid.getId());
                bid_title.setText("" + bid.getTitle());
                bid_type_payment.setText("" + bid.getPaymentType());

                // The payment type is compared with a fixed literal to choose between the two
                // captions for the add-price label.
                if (bid.getPaymentType().equals("كاش"))
                    add_price.setText("قدم سعر البطاقة الجمركية");
                else
                    add_price.setText("قدم سعر يشمل رسوم اللوحات والتسجيل والقيمة المضافة");

                // Sizes space2 at 16x5 dp, pinned to the parent's right edge between the clock and
                // the hint. The report branch below reuses this same params object with a taller
                // height.
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(Utils.convertDpToPx(this, 16), Utils.convertDpToPx(this, 5));
                layoutParams.rightToRight = ConstraintSet.PARENT_ID;
                layoutParams.bottomToTop = bid_add_hint.getId();
                layoutParams.topToBottom = clock.getId();

                space2.setLayoutParams(layoutParams);

                Log.e("end_time", (!isReport && bid.getEndTime() != null && bid.getEndTime() > 0) + " // end time=" + bid.getEndTime());
                // A countdown runs only for an active bid with a positive end time. Timer ticks on
                // a background thread, so each tick posts to mHandler and the views are updated on
                // the UI thread. The first tick comes after one second.
                if (!isReport && bid.getEndTime() != null && bid.getEndTime() > 0) {

                    // Cancels any earlier timer so that a re-render does not leave two timers
                    // updating the same views.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }

                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            mHandler.post(updateRemainingTimeRunnable);
                        }
                    }, 1000, 1000);

                } else if (isReport) {

                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    mHandler.removeCallbacks(updateRemainingTimeRunnable);
                    clock.setVisibility(View.GONE);
                    bid_add_hint.setVisibility(View.GONE);
                    ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams2.topMargin = Utils.convertDpToPx(this, 8);
                    layoutParams2.bottomMargin = Utils.convertDpToPx(this, 16);
                    layoutParams2.rightMargin = Utils.convertDpToPx(this, 16);
                    layoutParams2.rightToRight = ConstraintSet.PARENT_ID;
                    layoutParams2.bottomToBottom = ConstraintSet.PARENT_ID;
                    layoutParams2.topToBottom = bid_type_payment.getId();

                    bid_remain.setLayoutParams(layoutParams2);
                    bid_remain.setText(bid.getRecordInsertDateHijri());
                    bid_remain.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    bid_remain.setTextColor(Color.parseColor("#9B9B9B"));
                    // Changing only the height and setting the params again gives space2 16 dp in
                    // result mode instead of 5 dp.
                    layoutParams.height = Utils.convertDpToPx(this, 16);
                    space2.setLayoutParams(layoutParams);

                }

                ///bottom linear change
                add_price_bottom_bar.setVisibility(View.VISIBLE);
                // Every panel is hidden first, so a re-render cannot leave an earlier state
                // showing. The branches below then make at most one of them visible.
                whatsapp_bottom_bar.setVisibility(View.GONE);
                no_offers.setVisibility(View.GONE);
                best_price.setVisibility(View.GONE);
                lose_bid.setVisibility(View.GONE);
                win_bid.setVisibility(View.GONE);
                ///bottom linear change

                if (!isReport) {//is bid not win
                    // For an active bid, the best-price panel appears when there is at least one
                    // offer, otherwise the no-offers panel. The best-price text is written only
                    // for a positive price, so otherwise it keeps its previous text.
                    if (bid.getOfferCount() > 0) {
                        best_price.setVisibility(View.VISIBLE);
                        if (bid.getBestPrice() > 0)
                            bids_best_price.setText("" + NumberFormat.getNumberInstance(Locale.US).format(bid.getBestPrice()));

                        bids_count.setText("عدد العروض: " + bid.getOfferCount());
                    } else {
                        no_offers.setVisibility(View.VISIBLE);
                    }
                } else {
                    add_price_bottom_bar.setVisibility(View.GONE);

                    // The winner flag selects the panel: "2" shows the lost panel with the winning
                    // and the dealer's prices, and "1" shows the won panel plus the WhatsApp bar.
                    // Any other value leaves every result panel hidden.
                    if (bid.getIsWinner().equals("2")) {
                        lose_bid.setVisibility(View.VISIBLE);

                        Log.e("price", bid.getBestPrice() + " , " + bid.getDealerPrice());
                        if (bid.getBestPrice() > 0)
                            price_win.setText("" + NumberFormat.getNumberInstance(Locale.US).format(bid.getBestPrice()));

                        if (bid.getDealerPrice() > 0)
                            price_lose.setText("" + NumberFormat.getNumberInstance(Locale.US).format(bid.getDealerPrice()));

                        lose_bids_count.setText("عدد العروض: " + bid.getOfferCount());

                    } else if (bid.getIsWinner().equals("1")) {
                        win_bid.setVisibility(View.VISIBLE);

                        if (bid.getBestPrice() > 0)
                            your_price_win.setText("" + NumberFormat.getNumberInstance(Locale.US).format(bid.getBestPrice()));

                        win_bids_count.setText("عدد العروض: " + bid.getOfferCount());

                        whatsapp_bottom_bar.setVisibility(View.VISIBLE);
                        whatsapp_text.setText("حمل البطاقة الجمركية وعرض السعر\nعبر الواتساب");

                    }
                }

                // The details grid neither refreshes, loads more nor shows an empty view. Nested
                // scrolling is turned off so it scrolls with the page, and onWindowFocusChanged
                // later sets its height to fit all rows.
                mRecycle.setSwipeToRefresh(false);
                mRecycle.setFixSize();
                mRecycle.setIsItemLoadMore(false);
                mRecycle.disableEmptyView();
                mRecycle.hidePageLoadProgress();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    mRecycle.setNestedScrollingEnabled(false);

                mRecycle.getmRecyclerView().setNestedScrollingEnabled(false);

                mRecycle.setRowItemResId(R.layout.cell_text_data_car);
                mRecycle.setLayoutManager(BaseRecyclerView.ManagerType.GRID_RTL, 2, 1, false);
                // The rows must be built before create() so the grid is created with them.
                initCarDetails();
                mRecycle.create();

                if (priceWatcher == null) {
                    priceWatcher = new NumberTextWatcher(et_price, true);
                    et_price.addTextChangedListener(priceWatcher);
                }

                // Prefills the price field only when a best price exists. The dealer's own last
                // price is preferred, and returnBestPrice is used when the dealer has not offered.
                if (bid.getBestPrice() > 0) {
                    if (bid.getDealerPrice() > 0) {
                        et_price.setText("" + NumberFormat.getNumberInstance(Locale.US).format(bid.getDealerPrice()));
                        et_price.setTextColor(Color.parseColor("#24CC98"));
                    } else if (bid.returnBestPrice() > 0) {
                        et_price.setText("" + NumberFormat.getNumberInstance(Locale.US).format(bid.returnBestPrice()));
                        et_price.setTextColor(Color.parseColor("#24CC98"));
                    }
                }
                currency.setText("ريال\nسعودي");
                best_price_for_now.setText("افضل سعر حتى الآن");
                best_price_for_now.setTextColor(Color.parseColor("#9B9B9B"));

                // Sets the action button's state. With no own offer it invites a first price. When
                // the own offer equals the best price, the bar is hidden and a best-offer message
                // is shown. Otherwise an existing offer gets the edit-price style.
                if (bid.getDealerPrice() == 0) {
                    add_price_now.setBackground(ContextCompat.getDrawable(this, R.drawable.background_bid_now_gradient));
                    add_price_now.setTextColor(Color.parseColor("#FFFFFF"));
                    add_price_now.setText("قدم سعرك الآن");
                } else if (bid.getDealerPrice() == bid.getBestPrice()) {
                    best_price_for_now.setText("قدمت افضل سعر حتى الآن");
                    best_price_for_now.setTextColor(Color.parseColor("#24CC98"));
                    add_price_bottom_bar.setVisibility(View.GONE);
                } else if (bid.getOfferCount() > 0 && bid.getDealerPrice() > 0) {
                    if (bid.getDealerPrice() != bid.getBestPrice()) {
                        add_price_now.setBackground(ContextCompat.getDrawable(this, R.drawable.background_change_price_gradient2));
                        add_price_now.setTextColor(Color.parseColor("#24CC98"));
                        add_price_now.setText("عدّل سعرك");
                    }
                }

                // Half a second later, a toast notes that the shown price is the dealer's last
                // offer. The condition is checked when the runnable fires, not when it is posted.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isReport && bid != null && bid.getDealerPrice() > 0) {
                            Utils.showCustomToast(BidDetailsActivity.this, "هذا آخر عرض سعر قدمته", Toast.LENGTH_SHORT, yOffsetToastMessage);
                        }
                    }
                }, 500);

                Log.e("bid details", new Gson().toJson(bid));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The grid's full scroll range is only known once it has been laid out, so on focus changes
     * its height is set to that range so every row shows without inner scrolling. A -8 dp top
     * margin is applied as well. The description text is set here too, and any exception,
     * including a missing bid or description, is logged.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        try {
            if (mRecycle != null) {
                Log.e("height", "" + mRecycle.getmRecyclerView().computeVerticalScrollRange());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mRecycle.getmRecyclerView().computeVerticalScrollRange());
                layoutParams.topMargin = Utils.convertDpToPx(this, -8);
                mRecycle.setLayoutParams(layoutParams);
                txt_more_details.setText("" + bid.getDescription().trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only a visible bottom bar has a height worth using. Math.max keeps the offset from going
        // negative when the bar is shorter than 10 px.
        if (add_price_bottom_bar != null && add_price_bottom_bar.getVisibility() == View.VISIBLE) {
            Log.e("bottom_bar.getHeight", "" + add_price_bottom_bar.getHeight());
            yOffsetToastMessage = Math.max(0, add_price_bottom_bar.getHeight() - 10);
        }
    }

    /**
     * Builds one label, value and icon row per known car attribute and skips absent ones. The
     * model row needs both the model name and the ext name. Transmission and origin codes 1–3 map
     * to names; any other positive code still adds a row with an empty value.
     */
    private void initCarDetails() {
        carDetailsObjs.clear();


        if (!TextUtils.isEmpty(bid.returnMakeName()))
            carDetailsObjs.add(new CarDetailsObj("الماركة:", bid.returnMakeName(), R.drawable.ic_key));

        if (!TextUtils.isEmpty(bid.getAddsName()))
            carDetailsObjs.add(new CarDetailsObj("المواصفات:", bid.getAddsName(), R.drawable.ic_specs));

        if (!TextUtils.isEmpty(bid.returnModelName()) && !TextUtils.isEmpty(bid.getExtName()))
            carDetailsObjs.add(new CarDetailsObj("الموديل:", bid.returnModelName() + " " + bid.getExtName(), R.drawable.ic_type));

        if (!TextUtils.isEmpty(bid.getFuelTypeName()))
            carDetailsObjs.add(new CarDetailsObj("نوع الوقود:", bid.getFuelTypeName(), R.drawable.ic_fuel));

        if (!TextUtils.isEmpty("" + bid.getYear()))
            carDetailsObjs.add(new CarDetailsObj("سنة الصنع:", bid.getYear() + "", R.drawable.ic_model));

        if (bid.getTransmissionType() > 0) {
            String name = "";

            if (bid.getTransmissionType() == 1)
                name = "عادي";
            else if (bid.getTransmissionType() == 2)
                name = "اوتوماتيك";
            else if (bid.getTransmissionType() == 3)
                name = "CVT";

            carDetailsObjs.add(new CarDetailsObj("نوع القير:", name, R.drawable.ic_gear));
        }

        if (bid.getCarOrigin() > 0) {
            String name = "";

            if (bid.getCarOrigin() == 1)
                name = "سعودي";
            else if (bid.getCarOrigin() == 2)
                name = "خليجي";
            else if (bid.getCarOrigin() == 3)
                name = "اخرى";

            carDetailsObjs.add(new CarDetailsObj("الوارد:", name, R.drawable.ic_to));
        }

        // An isNew value of -1 or less skips the row; 0 shows the used label and any other value
        // shows the new label.
        if (bid.getIsNew() > -1) {
            carDetailsObjs.add(new CarDetailsObj("الحالة:", (bid.getIsNew() == 0) ? "مستعملة" : "جديدة", R.drawable.ic_car_book));
        }

        if (bid.getCabinNumbers() > 0) {
            carDetailsObjs.add(new CarDetailsObj("الغمارات:", bid.getCabinNumbers() + " غمارة ", R.drawable.ic_car_door));
        }

        if (!TextUtils.isEmpty("" + bid.getMilage()))
            carDetailsObjs.add(new CarDetailsObj("الممشى:", bid.getMilage() + "", R.drawable.ic_meter));

        // Only colour codes 1 through 8 add a row, each mapped to its colour name by the switch.
        if (bid.getColor() > 0 && bid.getColor() < 9) {
            String carColor = "";

            switch (bid.getColor()) {
                case 1:
                    carColor = "أبيض";
                    break;
                case 2:
                    carColor = "أسود";
                    break;
                case 3:
                    carColor = "فضي";
                    break;
                case 4:
                    carColor = "أحمر";
                    break;
                case 5:
                    carColor = "بني";
                    break;
                case 6:
                    carColor = "أزرق";
                    break;
                case 7:
                    carColor = "أخضر";
                    break;
                case 8:
                    carColor = "أصفر";
                    break;
            }

            carDetailsObjs.add(new CarDetailsObj("اللون:", carColor, R.drawable.ic_color));
        }

        mRecycle.setNewData(carDetailsObjs);

    }

    /**
     * Created with no explicit Looper while the activity is being built, so it posts to the main
     * thread's queue, which is the thread that can touch views.
     */
    private Handler mHandler = new Handler();
    Timer timer;

    /**
     * Kept in a field so the same instance can be posted by the timer and removed by identity in
     * initViews and onDestroy.
     */
    private Runnable updateRemainingTimeRunnable = new Runnable() {
        @Override
        public void run() {
            updateTimeRemaining();
        }
    };


    /**
     * The deadline is timeCreated in milliseconds plus endTime treated as seconds. For example,
     * with endTime 3725 and no time elapsed, timeDiff is 3,725,000 ms, which shows as 01:02:05.
     * Colours are reset to dark on every tick and turn red when less than one hour remains or once
     * time is up.
     */
    public void updateTimeRemaining() {
        long timeDiff = bid.getTimeCreated() + (bid.getEndTime() * 1000) - System.currentTimeMillis();
        if (timeDiff > 0) {

            int seconds = (int) (timeDiff / 1000) % 60;
            int minutes = (int) ((timeDiff / (1000 * 60)) % 60);
            // Hours are not wrapped at 24, so 25 hours remaining is displayed as 25:00:00.
            int hours = (int) (timeDiff / (1000 * 60 * 60));

            String timeStr = String.format(Locale.ENGLISH, "%02d", hours) + ":" + String.format(Locale.ENGLISH, "%02d", minutes) + ":" + String.format(Locale.ENGLISH, "%02d", seconds);

            bid_remain.setText("" + timeStr);
            bid_remain.setTextColor(Color.parseColor("#333333"));
            clock.setColorFilter(Color.parseColor("#333333"), android.graphics.PorterDuff.Mode.SRC_IN);

            if (hours == 0) {
                clock.setColorFilter(Color.parseColor("#F62741"), android.graphics.PorterDuff.Mode.SRC_IN);
                bid_remain.setTextColor(Color.parseColor("#F62741"));
            }

        } else {
            bid_remain.setText("00:00:00");
            clock.setColorFilter(Color.parseColor("#F62741"), android.graphics.PorterDuff.Mode.SRC_IN);
            bid_remain.setTextColor(Color.parseColor("#F62741"));
        }
    }

    /**
     * Stops the timer and drops any pending tick so nothing touches the views after destruction.
     */
    @Override
    protected void onDestroy() {
        if (timer != null && mHandler != null) {
            timer.cancel();
            mHandler.removeCallbacks(updateRemainingTimeRunnable);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * When this screen is the only one in its task, for example after opening from a notification,
     * the home screen is started first so that leaving does not exit the app. The zoom-out
     * transition applies to every exit path, because back and onBackPressed both route through
     * here.
     */
    @Override
    public void finish() {
        //go back to main screen if task root
        if (isTaskRoot()) {
            HomeActivity_.intent(this).start();
        }
        super.finish();
        overridePendingTransition(R.anim.keep, R.anim.zoom_out);
    }

    @Click
    protected void back() {
        finish();
    }

    /**
     * Shows the bid's information message in the help popup; the popup's text is replaced after
     * each successful submission.
     */
    @Click
    protected void info() {
        if (bid != null)
            showDialog(bid.getInformationMessage());
    }

    /**
     * When the price field is visible, its text has commas and dots removed and is parsed as a
     * long. For example, "1,250,000" becomes 1,250,000, which is at most 9,999,900, so the confirm
     * dialog opens with the original text; larger values only get a toast. When the field is not
     * visible, returnBestPrice is submitted at once. Parse errors are caught and logged.
     */
    @Click
    public void add_price_now() {

        try {
            if (et_price.getVisibility() == View.VISIBLE) {
                Log.e("empty", "bid");
                String txt_price = et_price.getText().toString();

                if (!TextUtils.isEmpty(txt_price)) {
                    long price = Long.parseLong(txt_price.replace(",", "").replace(".", ""));

                    if (price <= 9999900)
                        showConfirmPriceDialog(txt_price);
                    else
                        Utils.showCustomToast(BidDetailsActivity.this, "أكبر قيمة يمكن إدخالها 9,999,900 ريال", Toast.LENGTH_LONG, yOffsetToastMessage);

                } else {
                    Log.e("empty", "empty");
                    Utils.showCustomToast(BidDetailsActivity.this, "اقل قيمة يمكن ادخالها 25,000 ريال", Toast.LENGTH_LONG, yOffsetToastMessage);
                }
            } else {
                Log.e("empty", "gone");
                submitPrice(null, bid.returnBestPrice());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("empty", "error:" + e.getMessage());
        }
    }

    /**
     * Opens the picker only if no offer has succeeded yet on this screen and the best price is
     * above 25,000. The sheet appears after a 500 ms delay.
     */
    @Click
    protected void price() {
        if (!isAddedPrice && bid != null && bid.returnBestPrice() > 25000) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showAddPriceDialog();
                }
            }, 500);
        }

    }

    /**
     * Opens WhatsApp to the bid's number with a prefilled message that ends with the bid id.
     */
    @Click
    protected void whatsapp() {
        if (bid != null)
            Utils.openWhatsApp(this, bid.getWhatsappNumber(), "اريد أن أرسل البطاقة الجمركية و عرض السعر للطلب رقم" + bid.getId());

    }

    /**
     * Not cancelable, so only the close button dismisses it.
     */
    public void showDialog(String msg) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.help_bids_popup);

        TextView textView = dialog.findViewById(R.id.text);
        textView.setText(msg);

        TextView h = dialog.findViewById(R.id.close);
        h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Shows the formatted price for confirmation. On confirm the text is parsed the same way as in
     * add_price_now, and null is passed to submitPrice because this dialog dismisses itself.
     */
    public void showConfirmPriceDialog(final String txt_price) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.confirm_bid_popup);

        TextView price = dialog.findViewById(R.id.price);
        TextView currency = dialog.findViewById(R.id.currency);
        price.setText(txt_price);
        currency.setText("ريال\nسعودي");

        TextView confirm = dialog.findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long price = Long.parseLong(txt_price.replace(",", "").replace(".", ""));
                submitPrice(null, price);
                dialog.dismiss();
            }
        });

        TextView h = dialog.findViewById(R.id.close);
        h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Bottom sheet with a wheel over list. The wheel's selection index is stored in indexPrice,
     * and the add button maps it back to a number by stripping commas. The sheet is handed to
     * submitPrice, whose onFinish dismisses it after the request.
     */
    private void showAddPriceDialog() {
        final View add_price_view = getLayoutInflater().inflate(R.layout.dialog_bid_price, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.getWindow().setBackgroundDrawableResource(R.color.white_alpha);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        dialog.setContentView(add_price_view);

        TextView curr = dialog.findViewById(R.id.currency_dialog);
        curr.setText("ريال\nسعودي");
        LoopView loopView = dialog.findViewById(R.id.loop_view);
        loopView.setItems(list);
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                indexPrice = index;
            }
        });

        TextView add_price_dialog = dialog.findViewById(R.id.add_price_dialog);
        add_price_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long priceValue = Long.parseLong(list.get((int) indexPrice).replace(",", ""));
                submitPrice(dialog, priceValue);
            }
        });

        // Resetting both to position 0 keeps indexPrice in step with the wheel, so confirming
        // without scrolling submits the top entry, which is the highest price.
        indexPrice = 0;
        loopView.setInitPosition(0);
        dialog.show();
    }

    /**
     * Sends the offer with the bid id and price as strings while a loading view shows. A true
     * status updates the screen locally, a false status shows the server message and re-fetches
     * the bid, and a response without status shows a generic server-error toast.
     */
    void submitPrice(final BottomSheetDialog dialog, final long price) {

        showLoading("جاري الارسال..");
        EltarenRestClient.sendBidOffer(bid.getId() + "", price + "", new RequestJsonHandler<BaseResponses<Object>>(new TypeReference<BaseResponses<Object>>() {
        }) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(BaseResponses<Object> objectBaseResponses) {
                super.onResponse(objectBaseResponses);
                try {//offer sent
                    if (objectBaseResponses != null && objectBaseResponses.mResponseStatus != null) {
                        Log.e("response", objectBaseResponses.toString());

                        if (objectBaseResponses.mResponseStatus.getStatus()) {

                            String txt_price = NumberFormat.getNumberInstance(Locale.US).format(price) + "";

                            et_price.setClickable(false);
                            et_price.setText(txt_price);

                            isAddedPrice = true;

                            // A price below the current best is shown as the new best and marked
                            // as the dealer's own best offer.
                            if (price < bid.getBestPrice()) {
                                bids_best_price.setText(txt_price);
                            }

                            if (price < bid.getBestPrice()) {
                                best_price_for_now.setText("قدمت افضل سعر حتى الآن");
                                best_price_for_now.setTextColor(Color.parseColor("#24CC98"));
                            }

                            // With no previous best price, the dealer's offer is the best one.
                            if (bid.getBestPrice() == 0) {
                                best_price_for_now.setText("قدمت افضل سعر حتى الآن");
                                best_price_for_now.setTextColor(Color.parseColor("#24CC98"));

                                bids_best_price.setText(txt_price);
                            }

                            // A first offer adds one to the count; a changed offer does not.
                            // The stored offer count itself is not changed here.
                            bids_count.setText("عدد العروض: " + (bid.getOfferCount() + (bid.getDealerPrice() > 0 ? 0 : 1)));

                            // The stored best price is overwritten with the submitted price
                            // whatever the comparison above found, and the information message is
                            // replaced with the server's.
                            bid.setInformationMessage(objectBaseResponses.information_message);
                            bid.setBestPrice(price);

                            // The action button is swapped for the accepted label, and the
                            // best-price panel replaces the no-offers panel.
                            add_price_now.setVisibility(View.GONE);
                            bid_accept.setVisibility(View.VISIBLE);
                            no_offers.setVisibility(View.GONE);
                            best_price.setVisibility(View.VISIBLE);

                            // Posts an update event so that other listeners can refresh their
                            // data.
                            new EventBusHelper.updateData().postEvent();

                        } else {//حصل خطأ
                            Utils.showCustomToast(BidDetailsActivity.this, objectBaseResponses.mResponseStatus.getMessage(), Toast.LENGTH_SHORT, yOffsetToastMessage);
                            getBidDetails(bid.getId());////update bid to get offer status again
                        }

                    } else
                        Toast.makeText(BidDetailsActivity.this, "خطأ من السيرفر", Toast.LENGTH_LONG).show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The callback returns true after showing a message from the error body. Keyed errors
            // are checked in order: price, lost_bid, lost_price, and then the general status
            // message. Only lost_bid re-fetches the bid. A body without a status returns false and
            // leaves the case to ErrorHandler.
            @Override
            public void onError(final ANError anError) {
                super.onError(anError);

                ErrorHandler.handle(anError, new ErrorHandler.IErrorCallBack() {
                    public boolean handle() {
                        BaseResponses objError =
                                anError.getErrorAsObject(BaseResponses.class);
                        if (objError != null && objError.mResponseStatus != null) {
                            Log.e("anError", objError.toString());
                            if (objError.mErrors != null) {
                                if (objError.mErrors.containsKey("price")) {
                                    Utils.showCustomToast(BidDetailsActivity.this, "" + objError.mErrors.get("price"), Toast.LENGTH_LONG, yOffsetToastMessage);
                                } else if (objError.mErrors.containsKey("lost_bid")) {
                                    Utils.showCustomToast(BidDetailsActivity.this, "" + objError.mErrors.get("lost_bid"), 2, yOffsetToastMessage);
                                    getBidDetails(bid.getId());////update bid to get offer status again
                                } else if (objError.mErrors.containsKey("lost_price")) {
                                    Utils.showCustomToast(BidDetailsActivity.this, "" + objError.mErrors.get("lost_price"), 2, yOffsetToastMessage);
                                } else
                                    Utils.showCustomToast(BidDetailsActivity.this, objError.mResponseStatus.getMessage(), Toast.LENGTH_SHORT, yOffsetToastMessage);
                            } else
                                Utils.showCustomToast(BidDetailsActivity.this, objError.mResponseStatus.getMessage(), Toast.LENGTH_SHORT, yOffsetToastMessage);

                            return true;
                        }
                        return false;
                    }
                });
            }

            // Runs after either outcome, so the loading view and any picker sheet are dismissed in
            // both cases.
            @Override
            public void onFinish() {
                hideLoading();
                if (dialog != null)
                    dialog.dismiss();
            }
        });
    }

    /**
     * Fetches one bid by id behind a loading view and keeps the first returned object.
     * setTimeCreated is called before rendering because updateTimeRemaining counts down from it.
     * isReport is derived before initViews because it selects the rendering mode. An empty result
     * shows a not-found toast.
     */
    void getBidDetails(final long bid_id) {

        showLoading("جاري الارسال..");
        EltarenRestClient.getBidView(bid_id, new RequestJsonHandler<BaseResponses<Bid>>(
                new TypeReference<BaseResponses<Bid>>() {
                }) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(BaseResponses<Bid> objectBaseResponses) {
                super.onResponse(objectBaseResponses);
                try {
                    if (objectBaseResponses.objects != null && !objectBaseResponses.objects.isEmpty()) {
                        bid = objectBaseResponses.objects.iterator().next();
                        bid.setTimeCreated();
                        isReport = !bid.getIsWinner().equals("0");
                        initViews();

                    } else {
                        Toast.makeText(BidDetailsActivity.this, "لم يتم العثور على العنصر", Toast.LENGTH_LONG).show();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(final ANError anError) {
                super.onError(anError);

                // Passing null gives ErrorHandler no custom callback for this request.
                ErrorHandler.handle(anError, null);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });

    }
}
