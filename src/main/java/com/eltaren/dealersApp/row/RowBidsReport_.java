/*
 * Subclass of RowBidsReport that binds its four view fields by id after inflation. Each
 * constructor registers the instance on a private OnViewChangedNotifier. The first onFinishInflate
 * fires it, which calls onViewChanged with this view as the lookup source. The build factories are
 * for instances created in code: they call onFinishInflate directly, so the fields are set before
 * the caller gets the view.
 */
package com.eltaren.dealersApp.row;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.eltaren.dealersApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RowBidsReport_
    extends RowBidsReport
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate, so later calls skip the notifier and only reach the
     * superclass.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RowBidsReport_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public RowBidsReport_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static RowBidsReport build(Context context, AttributeSet attrs, int defStyle) {
        RowBidsReport_ instance = new RowBidsReport_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static register call adds to whichever notifier is current, which is why this
        // instance's notifier is swapped in first and the previous one restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static RowBidsReport build(Context context, AttributeSet attrs) {
        RowBidsReport_ instance = new RowBidsReport_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup searches this view's own subtree through internalFindViewById. A field whose
        // id is absent from the layout stays null.
        bid_id = hasViews.internalFindViewById(R.id.bid_id);
        bid_title = hasViews.internalFindViewById(R.id.bid_title);
        bid_type_payment = hasViews.internalFindViewById(R.id.bid_type_payment);
        bids_best_price = hasViews.internalFindViewById(R.id.bids_best_price);
    }

}
