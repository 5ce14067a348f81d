/*
 * Shows one of the dealer's past offers in a node-based report list: id, title, payment type, and
 * the dealer's price coloured by whether it matched the best price. Tapping the row fetches the
 * full bid by its id and opens the details screen in report mode. A progress dialog stays up while
 * the request runs.
 */
package com.eltaren.dealersApp.row;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fasterxml.jackson.core.type.TypeReference;
import com.eltaren.dealersApp.ErrorHandler;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.eltaren.dealersApp.MyRecycleView.ViewBinderMultiEntity;
import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.client.ANError;
import com.eltaren.dealersApp.client.RequestJsonHandler;
import com.eltaren.dealersApp.client.EltarenRestClient;
import com.eltaren.dealersApp.models.BaseResponses;
import com.eltaren.dealersApp.models.Bid;
import com.eltaren.dealersApp.models.BidsOffersObj;
import com.eltaren.dealersApp.modules.app.base.BaseActivity;
import com.eltaren.dealersApp.modules.bids.BidDetailsActivity_;
import com.eltaren.dealersApp.utils.Utils;

import java.text.NumberFormat;
import java.util.Locale;

public class RowBidsReport extends RelativeLayout implements ViewBinderMultiEntity<BidsOffersObj>, View.OnClickListener {

    TextView bid_id;
    TextView bid_title;
    TextView bid_type_payment;
    TextView bids_best_price;

    /**
     * Set on each bind and read by onClick to request the bid.
     */
    long mBidsId;

    /**
     * Text colours taken from the layout on the first bind, before any colour is set. They are
     * used to reset recycled rows.
     */
    private ColorStateList mDefaultPriceColors;

    @Override
    public void bindViewsOnClick() {
    }

    public RowBidsReport(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RowBidsReport(Context context, AttributeSet attrs) {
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

    @Override
    public void bindViews(BidsOffersObj bidsOffersObj, int position, BaseNode node) {
        // The list's adapter sets its own click listener on the row when the holder is made.
        setOnClickListener(this);

        Bid bid = bidsOffersObj.getOffers();
        mBidsId = bid.getId();
        bid_id.setText("" + mBidsId);
        bid_title.setText("" + bid.getTitle());
        bid_type_payment.setText("" + bid.getPaymentType());
        // The dealer's own price, formatted with US grouping, so 9800 shows as 9,800.
        bids_best_price.setText("" + NumberFormat.getNumberInstance(Locale.US).format(bid.getDealerPrice()));
        // This capture has to come before the try block below changes the colour; otherwise it
        // would save a colour set for an earlier item.
        if (mDefaultPriceColors == null)
            mDefaultPriceColors = bids_best_price.getTextColors();

        try {
            // Colour is set only when an insert date exists: green when the dealer's price equals
            // the best price, red otherwise. Without a date, the colour from the layout is
            // restored.
            if (!TextUtils.isEmpty(bid.getRecordInsertDate())) {
                if (bid.getBestPrice() == bid.getDealerPrice())
                    bids_best_price.setTextColor(Color.parseColor("#24CC98"));
                else
                    bids_best_price.setTextColor(Color.parseColor("#F25266"));

            } else {
                // A recycled row may still show green or red from a previous offer, so the default
                // is set again explicitly.
                bids_best_price.setTextColor(mDefaultPriceColors);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        final ProgressDialog pr = showProgress();

        EltarenRestClient.getBidView(mBidsId, new RequestJsonHandler<BaseResponses<Bid>>(new TypeReference<BaseResponses<Bid>>() {
        }) {
            @Override
            public void onResponse(BaseResponses<Bid> response) {
                super.onResponse(response);


                try {
                    if (response.objects != null && !response.objects.isEmpty()) {

                        Bid myBid = response.objects.iterator().next();
                        myBid.setTimeCreated();
                        // isReport(true) separates this from RowBids, which opens the same screen
                        // with false.
                        BidDetailsActivity_.intent(RowBidsReport.this.getContext()).bid(myBid).isReport(true).start();
                        ((BaseActivity) RowBidsReport.this.getContext()).overridePendingTransition(R.anim.zoom_in, R.anim.keep);
                    } else {
                        Toast.makeText(RowBidsReport.this.getContext(), "لم يتم العثور على العنصر", Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // hideProgress can run here, in onError and in onFinish. Its isShowing check means
                // every call after the first does nothing.
                hideProgress(pr);
            }

            @Override
            public void onError(ANError error) {
                super.onError(error);
                // Failures go to ErrorHandler with a null second argument, before the dialog
                // closes.
                ErrorHandler.handle(error, null);
                hideProgress(pr);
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
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
