/*
 * Attaches the views of a finance-application row to the fields of RowFinanceApplication: the id,
 * date, title, bank and details texts. Each constructor runs init_, which registers the instance
 * as a listener on its own OnViewChangedNotifier. onFinishInflate notifies that listener once, and
 * onViewChanged looks each view up by id. The build methods create an instance and call
 * onFinishInflate, so its fields are ready when it is returned.
 */
package com.eltaren.dealersApp.row;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.eltaren.dealersApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RowFinanceApplication_
        extends RowFinanceApplication
        implements HasViews, OnViewChangedListener
{

    /**
     * Stays true after the first onFinishInflate, blocking a second round of lookups.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RowFinanceApplication_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public RowFinanceApplication_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Variant taking a default style attribute; it binds the views immediately, like the
     * two-argument build.
     */
    public static RowFinanceApplication build(Context context, AttributeSet attrs, int defStyleAttr) {
        RowFinanceApplication_ instance = new RowFinanceApplication_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass call comes after the notification, so its onFinishInflate sees the
        // assigned fields.
        super.onFinishInflate();
    }

    private void init_() {
        // The previous current notifier is saved, so it can be reinstated once this listener is on
        // the instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // A cast with no check; the casts in onViewChanged fix the real types.
        return ((T) findViewById(id));
    }

    public static RowFinanceApplication build(Context context, AttributeSet attrs) {
        RowFinanceApplication_ instance = new RowFinanceApplication_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        application_id = ((TextView) hasViews.internalFindViewById(R.id.application_id));
        application_date = ((TextView) hasViews.internalFindViewById(R.id.application_date));
        application_title = ((TextView) hasViews.internalFindViewById(R.id.application_title));
        application_bank = ((TextView) hasViews.internalFindViewById(R.id.application_bank));
        // details is assigned here, but RowFinanceApplication does not read it.
        details = ((TextView) hasViews.internalFindViewById(R.id.details));
    }

}
