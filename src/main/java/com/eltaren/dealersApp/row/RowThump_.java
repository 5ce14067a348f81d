/*
 * Subclass of RowThump that assigns its image view through AndroidAnnotations'
 * OnViewChangedNotifier. The constructors register this instance with its own private notifier,
 * and the first onFinishInflate call fires it once, so onViewChanged looks up the image by id. The
 * static build methods create an instance and call onFinishInflate directly, so rows built in code
 * also get the lookup.
 */
package com.eltaren.dealersApp.row;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.eltaren.dealersApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RowThump_ extends RowThump implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RowThump_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public RowThump_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static RowThump build(Context context, AttributeSet attrs, int defStyle) {
        RowThump_ instance = new RowThump_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Only the first call notifies, so the lookup is not repeated when onFinishInflate runs
        // again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier only for the registration and then restores the
        // previous one, so any notifier active elsewhere is not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public < T extends View > T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static RowThump build(Context context, AttributeSet attrs) {
        RowThump_ instance = new RowThump_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Null if the layout has no view with this id, and then RowThump.bindViews fails when it
        // calls into.
        image = ((ImageView) hasViews.internalFindViewById(R.id.image));
    }

}
