/*
 * Puts a report section's RootNode title into its one text view. The row takes no clicks, since it
 * registers no listener and bindViewsOnClick is empty.
 */
package com.eltaren.dealersApp.row;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.eltaren.dealersApp.MyRecycleView.ViewBinderMultiEntity;
import com.eltaren.dealersApp.MyRecycleView.section.RootNode;

/**
 * Date row of the bids report: shows the date its offers were made on.
 */
public class RowBidsReportList extends RelativeLayout implements ViewBinderMultiEntity<RootNode> {

    TextView bid_title;

    @Override
    public void bindViewsOnClick() {

    }

    @Override
    public void bindViews(RootNode dd, int position, BaseNode node) {
        // String concatenation turns a null title into the text "null" instead of throwing.
        bid_title.setText("" + dd.getTitle());
    }

    public RowBidsReportList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RowBidsReportList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
