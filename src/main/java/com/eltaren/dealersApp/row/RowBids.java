/*
 * Shows one open bid as a list row: its id, title and payment type, a live countdown to the bid's
 * end, and a price layout chosen from the offer count and the dealer's own price. bindViews stores
 * the bid, resets the layout params and visibilities left by the previous item, restarts the
 * countdown and then shows the matching state. A Timer runs on a background thread and posts
 * updateTimeRemaining to mHandler. The countdown stops on rebind, on detach and on a removeTimers
 * event, and restarts on attach. A tap fetches the full bid from the server and opens its details
 * screen.
 */
package com.eltaren.dealersApp.row;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.fasterxml.jackson.core.type.TypeReference;
import com.eltaren.dealersApp.MyRecycleView.ViewBinder;
import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.client.ANError;
import com.eltaren.dealersApp.client.RequestJsonHandler;
import com.eltaren.dealersApp.client.EltarenRestClient;
import com.eltaren.dealersApp.models.BaseResponses;
import com.eltaren.dealersApp.models.Bid;
import com.eltaren.dealersApp.modules.app.base.BaseActivity;
import com.eltaren.dealersApp.modules.app.utility.EventBusHelper;
import com.eltaren.dealersApp.modules.bids.BidDetailsActivity_;
import com.eltaren.dealersApp.utils.Utils;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;

public class RowBids extends RelativeLayout implements ViewBinder<Bid>, View.OnClickListener {

    TextView bid_add_hint;
    TextView bid_id;
    TextView bid_title;
    TextView bid_type_payment;
    LinearLayout best_price;
    TextView bids_best_price;
    TextView have_best_bid;
    TextView be_first_bid;
    LinearLayout bid_now;
    TextView bids_count;
    TextView bid_remain;
    ImageView clock;
    ImageView iv_bid_now;
    TextView tv_bid_now;
    View space2;

    /**
     * The last bound bid. updateTimeRemaining reads it on every tick, and onAttachedToWindow
     * checks it before restarting the countdown.
     */
    Bid bid;
    long mBidsId;
    /**
     * Set by startCountdown. stopCountdown cancels it and sets it back to null, which is how
     * onAttachedToWindow tells whether a countdown already runs.
     */
    Timer timer;
    /**
     * Tied to the thread that constructs the row, so posted ticks run there and not on the Timer
     * thread.
     */
    private Handler mHandler = new Handler();
    private Runnable updateRemainingTimeRunnable = new Runnable() {
        @Override
        public void run() {
            updateTimeRemaining();
        }
    };

    @Override
    public void bindViews(Bid model, int position, int itemCount) {
    }

    public RowBids(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RowBids(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private ProgressDialog showProgress() {
        ProgressDialog mProgressDialog = Utils.createProgressDialog(getContext());
        mProgressDialog.setCancelable(true);
        if (!mProgressDialog.isShowing())
            mProgressDialog.show();
        return mProgressDialog;
    }

    private void hideProgress(ProgressDialog mProgressDialog) {
        try {
            if (mProgressDialog.isShowing())
                mProgressDialog.dismiss();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        setOnClickListener(this);
    }

    public void updateTimeRemaining() {

        // The end is the creation time in milliseconds plus getEndTime() seconds, so the remainder
        // is in milliseconds. For example, 3,725,000 ms gives seconds 3725 % 60 = 5, minutes 62 %
        // 60 = 2 and hours 1, shown as 01:02:05. Hours do not wrap at 24.
        long timeRemaining = (bid.getTimeCreated() + (bid.getEndTime() * 1000)) - System.currentTimeMillis();


        if (timeRemaining > 0) {
            int seconds = (int) (timeRemaining / 1000) % 60;
            int minutes = (int) ((timeRemaining / (1000 * 60)) % 60);
            int hours = (int) (timeRemaining / (1000 * 60 * 60));
            String timer = String.format(Locale.ENGLISH, "%02d", hours) + ":" + String.format(Locale.ENGLISH, "%02d", minutes) + ":" + String.format(Locale.ENGLISH, "%02d", seconds);

            bid_remain.setText("" + timer);
            // Every tick first applies the normal colour, so a row that was red for an earlier bid
            // goes back to normal once more than an hour remains.
            bid_remain.setTextColor(Color.parseColor("#333333"));
            clock.setColorFilter(Color.parseColor("#333333"), PorterDuff.Mode.SRC_IN);
            // Less than an hour left: highlight in red
            if (hours == 0) {
                clock.setColorFilter(Color.parseColor("#F62741"), PorterDuff.Mode.SRC_IN);
                bid_remain.setTextColor(Color.parseColor("#F62741"));
            }
        } else {
            // A remainder of zero or less shows zeros in the same colour as the last hour.
            bid_remain.setText("00:00:00");
            clock.setColorFilter(Color.parseColor("#F62741"), PorterDuff.Mode.SRC_IN);
            bid_remain.setTextColor(Color.parseColor("#F62741"));
        }
    }

    @Override
    public void bindViews(Bid bid, int position) {

        this.bid = bid;
        mBidsId = bid.getId();
        bid_id.setText("" + mBidsId);
        bid_title.setText("" + bid.getTitle());
        bid_type_payment.setText("" + bid.getPaymentType());


        try {
            // Rows are recycled, so both params objects are rebuilt on every bind before the state
            // branch adjusts them. params_1 makes a spacer 16 px wide and 5 dp high between the
            // clock and bid_add_hint.
            ConstraintLayout.LayoutParams params_1 = new ConstraintLayout.LayoutParams(16, Utils.convertDpToPx(getContext(), 5));
            params_1.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            params_1.bottomToTop = bid_add_hint.getId();
            params_1.topToBottom = clock.getId();

            space2.setLayoutParams(params_1);


            // Default place of the bid-now button: below best_price, with 16 dp margins at start,
            // top and bottom.
            ConstraintLayout.LayoutParams params_3 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params_3.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            params_3.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params_3.topToBottom = best_price.getId();
            int dp = Utils.convertDpToPx(getContext(), 16);
            params_3.setMargins(dp, dp, 0, dp);
            bid_now.setLayoutParams(params_3);


            // All optional views are hidden first, so each branch below turns on only what it
            // needs. A combination no branch matches, such as no offers but a dealer price, leaves
            // them all hidden.
            bid_add_hint.setVisibility(GONE);
            have_best_bid.setVisibility(GONE);
            best_price.setVisibility(GONE);
            be_first_bid.setVisibility(GONE);
            bid_now.setVisibility(GONE);

            // Stopping before starting keeps a recycled row to one timer. A bid without an end
            // time gets no countdown.
            stopCountdown();
            if (bid.getEndTime() != null) startCountdown();


            /***************************** Set Data **********************************/
            String firstBid = "كن اول من يقدم سعر\n" +
                    "لهذا الطلب";

            be_first_bid.setText(firstBid);

            Log.e("data", "id= " + bid.getId()
                    + " / getOfferCount= " + bid.getOfferCount()
                    + " / getDealerPrice= " + bid.getDealerPrice()
                    + " / getBestPrice= " + bid.getBestPrice());
            if (bid.getOfferCount() == 0 && (bid.getDealerPrice() == 0)) {

                // No offers and no dealer price: the row asks for a first bid and moves the button
                // under be_first_bid with no top margin.
                bid_add_hint.setVisibility(VISIBLE);
                have_best_bid.setVisibility(GONE);
                best_price.setVisibility(GONE);
                be_first_bid.setVisibility(VISIBLE);
                bid_now.setVisibility(VISIBLE);

                addBidDesign(false);

                params_3.topToBottom = be_first_bid.getId();
                params_3.setMargins(dp, 0, 0, dp);
                bid_now.setLayoutParams(params_3);

            } else if (bid.getOfferCount() > 0 && bid.getDealerPrice() == 0) {

                // Others have offered but this dealer has not: the best price shows with the plain
                // bid-now button.
                bid_add_hint.setVisibility(VISIBLE);
                have_best_bid.setVisibility(GONE);
                best_price.setVisibility(VISIBLE);
                be_first_bid.setVisibility(GONE);
                bid_now.setVisibility(VISIBLE);
                addBidDesign(false);

            } else if (bid.getOfferCount() > 0 && bid.getDealerPrice() > 0 && bid.getDealerPrice() == bid.getBestPrice()) {
                // The dealer's price is the best price: have_best_bid shows instead of the button,
                // and the spacer becomes 16 dp high instead of 5.
                bid_add_hint.setVisibility(GONE);
                have_best_bid.setVisibility(VISIBLE);
                best_price.setVisibility(VISIBLE);
                be_first_bid.setVisibility(GONE);
                bid_now.setVisibility(GONE);

                params_1.height = Utils.convertDpToPx(getContext(), 16);
                space2.setLayoutParams(params_1);

            } else if (bid.getOfferCount() > 0 && bid.getDealerPrice() > 0 && bid.getDealerPrice() != bid.getBestPrice()) {
                // The dealer has a price that is not the best: the button switches to its edit
                // style.
                bid_add_hint.setVisibility(VISIBLE);
                have_best_bid.setVisibility(GONE);
                best_price.setVisibility(VISIBLE);
                be_first_bid.setVisibility(GONE);
                bid_now.setVisibility(VISIBLE);
                addBidDesign(true);

            }


            // Both texts are written only when best price and offer count are positive. Locale.US
            // groups thousands, so 12500 shows as 12,500.
            if (bid.getBestPrice() > 0 && bid.getOfferCount() > 0) {
                bids_best_price.setText("" + NumberFormat.getNumberInstance(Locale.US).format(bid.getBestPrice()));
                String countText = "عدد العروض: ";
                bids_count.setText("" + countText + bid.getOfferCount());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void addBidDesign(boolean isOffered) {
        if (isOffered) {
            bid_now.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_change_price_gradient));
            iv_bid_now.setColorFilter(Color.parseColor("#24CC98"), PorterDuff.Mode.SRC_IN);
            tv_bid_now.setTextColor(Color.parseColor("#24CC98"));
            tv_bid_now.setText("عدّل سعرك");
        } else {
            bid_now.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_bid_now_gradient));
            iv_bid_now.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN);
            tv_bid_now.setTextColor(Color.parseColor("#FFFFFF"));
            tv_bid_now.setText("تقدم الآن");
        }
    }

    @Override
    public void onClick(View v) {
        // The dialog opens before the request and is closed only in onFinish.
        final ProgressDialog pr = showProgress();

        EltarenRestClient.getBidView(mBidsId, new RequestJsonHandler<BaseResponses<Bid>>(new TypeReference<BaseResponses<Bid>>() {
        }) {
            @Override
            public void onResponse(BaseResponses<Bid> response) {
                super.onResponse(response);

                try {
                    if (response.objects != null && !response.objects.isEmpty()) {

                        // Only the first returned bid is used. A null or empty list shows a
                        // not-found toast instead.
                        Bid myBid = response.objects.iterator().next();
                        myBid.setTimeCreated();
                        // isReport(false) marks the open-bid case; RowBidsReport opens the same
                        // screen with true.
                        BidDetailsActivity_.intent(RowBids.this.getContext()).bid(myBid).isReport(false).start();
                        ((BaseActivity) RowBids.this.getContext()).overridePendingTransition(R.anim.zoom_in, R.anim.keep);
                    } else {
                        Toast.makeText(RowBids.this.getContext(), "لم يتم العثور على العنصر", Toast.LENGTH_LONG).show();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ANError error) {
                super.onError(error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress(pr);
            }
        });

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach limit event delivery to rows in the
        // window.
        EventBusHelper.register(this);
        // Restarts the countdown for a reattached row. The null check avoids a second timer when
        // bindViews has already started one.
        if (timer == null && bid != null && bid.getEndTime() != null) startCountdown();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusHelper.unregister(this);
        stopCountdown();
    }

    /** Ticks the countdown once a second on the main thread; the first tick comes after a second. */
    private void startCountdown() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.post(updateRemainingTimeRunnable);
            }
        }, 1000, 1000);
    }

    private void stopCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        mHandler.removeCallbacks(updateRemainingTimeRunnable);
    }
    @Subscribe
    public void onEventMainThread(final EventBusHelper.removeTimers removeTimers) {
        try {
            if (removeTimers.isDestroy) {
                try {
                    mHandler.removeCallbacks(updateRemainingTimeRunnable);

                } catch (final Exception e) {
                    e.printStackTrace();
                }
                if (timer != null)
                    timer.cancel();
            }

        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
