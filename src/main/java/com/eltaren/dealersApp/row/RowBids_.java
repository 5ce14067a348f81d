/*
 * Subclass of RowBids that wires fifteen view fields by id once its layout has inflated.
 * Constructing an instance only registers it as a listener on its own OnViewChangedNotifier. The
 * lookups happen when the first onFinishInflate fires that notifier and onViewChanged runs.
 * Instances made through build get that call immediately. Instances inflated from XML get it from
 * the framework.
 */
package com.eltaren.dealersApp.row;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.eltaren.dealersApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RowBids_
    extends RowBids
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards the notifier so the view lookups in onViewChanged run only on the first
     * onFinishInflate.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RowBids_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public RowBids_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * The instance is not inflated by a layout inflater here, so onFinishInflate is invoked by
     * hand to trigger the field lookups.
     */
    public static RowBids build(Context context, AttributeSet attrs, int defStyle) {
        RowBids_ instance = new RowBids_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The notifier runs before super.onFinishInflate, so the fields are already set when the
        // superclass's own onFinishInflate runs.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Temporarily makes this instance's notifier the current one so registration targets it.
        // It then restores the previous one, leaving the global notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static RowBids build(Context context, AttributeSet attrs) {
        RowBids_ instance = new RowBids_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every field is looked up in this row's own view tree. A missing id leaves that field
        // null.
        bid_id = hasViews.internalFindViewById(R.id.bid_id);
        bid_title = hasViews.internalFindViewById(R.id.bid_title);
        bid_type_payment = hasViews.internalFindViewById(R.id.bid_type_payment);
        clock = hasViews.internalFindViewById(R.id.clock);
        bid_remain = hasViews.internalFindViewById(R.id.bid_remain);
        space2 = hasViews.internalFindViewById(R.id.space2);
        bid_add_hint = hasViews.internalFindViewById(R.id.bid_add_hint);
        best_price = hasViews.internalFindViewById(R.id.best_price);
        bids_best_price = hasViews.internalFindViewById(R.id.bids_best_price);
        bids_count = hasViews.internalFindViewById(R.id.bids_count);
        be_first_bid = hasViews.internalFindViewById(R.id.be_first_bid);
        have_best_bid = hasViews.internalFindViewById(R.id.have_best_bid);
        bid_now = hasViews.internalFindViewById(R.id.bid_now);
        iv_bid_now = hasViews.internalFindViewById(R.id.iv_bid_now);
        tv_bid_now = hasViews.internalFindViewById(R.id.tv_bid_now);
    }

}
