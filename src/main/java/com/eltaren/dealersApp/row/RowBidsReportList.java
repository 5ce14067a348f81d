package com.eltaren.dealersApp.row;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltaren.dealersApp.MyRecycleView.ViewBinder;
import com.eltaren.dealersApp.models.BidsOffersObj;

/**
 * Row that shows only the title of the offer's bid.
 */
public class RowBidsReportList extends RelativeLayout implements ViewBinder<BidsOffersObj> {

    TextView bid_title;

    @Override
    public void bindViews(BidsOffersObj dd, int position, int itemCount) {

    }

    @Override
    public void bindViews(BidsOffersObj dd, int position) {
        // getOffers() must be non-null, or binding throws.
        bid_title.setText("" + dd.getOffers().getTitle());
    }

    public RowBidsReportList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RowBidsReportList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
