/*
 * Subclass of RowCarDetails that assigns its value, key and icon fields by id once inflation
 * finishes. Each constructor registers the instance on a private OnViewChangedNotifier. The first
 * onFinishInflate fires it, which runs onViewChanged against this view. The build factories call
 * onFinishInflate themselves, so rows created in code are ready for bindViews when returned.
 */
package com.eltaren.dealersApp.row;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.eltaren.dealersApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RowCarDetails_
    extends RowCarDetails
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the id lookups run only on the first onFinishInflate, whatever calls it.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RowCarDetails_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public RowCarDetails_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Calls onFinishInflate explicitly because a view created with new is never finished by an
     * inflater.
     */
    public static RowCarDetails build(Context context, AttributeSet attrs, int defStyle) {
        RowCarDetails_ instance = new RowCarDetails_(context, attrs, defStyle);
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
        // Registration goes to whichever notifier is current, so this instance's notifier is made
        // current for that one call and the previous one restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static RowCarDetails build(Context context, AttributeSet attrs) {
        RowCarDetails_ instance = new RowCarDetails_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups search only this row's subtree, and an id not present in the layout leaves its
        // field null.
        value = hasViews.internalFindViewById(R.id.value);
        key = hasViews.internalFindViewById(R.id.key);
        icon = hasViews.internalFindViewById(R.id.icon);
    }

}
