/*
 * Links RowDataColor to its layout: the circle image and the color-name text are found by id and
 * stored in circle_color and val. Construction registers this instance with a private notifier,
 * and the first onFinishInflate fires it once, so onViewChanged fills both fields before bindViews
 * needs them. The build methods construct an instance and call onFinishInflate themselves.
 */
package com.eltaren.dealersApp.row;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltaren.dealersApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RowDataColor_
        extends RowDataColor
        implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the id lookups happen on the first onFinishInflate only.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RowDataColor_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public RowDataColor_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Calling onFinishInflate here means the fields are set before the instance is returned.
     */
    public static RowDataColor build(Context context, AttributeSet attrs, int defStyleAttr) {
        RowDataColor_ instance = new RowDataColor_(context, attrs, defStyleAttr);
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
        // The current notifier is swapped out only while this listener registers, and the earlier
        // one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Delegates to findViewById; the type is whatever the caller casts to.
        return ((T) findViewById(id));
    }

    public static RowDataColor build(Context context, AttributeSet attrs) {
        RowDataColor_ instance = new RowDataColor_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        circle_color = ((ImageView) hasViews.internalFindViewById(R.id.circle_color));
        // The name text comes from the view with id value, not from an id named val.
        val = ((TextView) hasViews.internalFindViewById(R.id.value));
    }

}
