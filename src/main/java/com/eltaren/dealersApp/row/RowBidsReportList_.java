/*
 * Subclass of RowBidsReportList that fills its single view field once the layout has inflated.
 * Each constructor registers the instance as a listener on its own OnViewChangedNotifier. The
 * first onFinishInflate then fires that notifier, which calls onViewChanged to look bid_title up
 * by id. The build factories construct an instance and call onFinishInflate themselves.
 */
package com.eltaren.dealersApp.row;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.eltaren.dealersApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RowBidsReportList_
    extends RowBidsReportList
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes sure the notifier fires at most once per instance, even if onFinishInflate is called
     * again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RowBidsReportList_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public RowBidsReportList_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static RowBidsReportList build(Context context, AttributeSet attrs, int defStyle) {
        RowBidsReportList_ instance = new RowBidsReportList_(context, attrs, defStyle);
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
        // Swaps in this instance's notifier so the static register call attaches the listener to
        // it, then puts back whichever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static RowBidsReportList build(Context context, AttributeSet attrs) {
        RowBidsReportList_ instance = new RowBidsReportList_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // bid_title is bound to the view with id report_date, and it stays null until this runs.
        bid_title = hasViews.internalFindViewById(R.id.report_date);
    }

}
