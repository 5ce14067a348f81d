/*
 * Binds the child views of a car-info row to the fields of RowCarInfo once inflation finishes.
 * Each constructor registers the instance with its own OnViewChangedNotifier, and onFinishInflate
 * fires that notifier a single time, which calls onViewChanged to look up value, key, icon and
 * border by id. The static build methods construct an instance and call onFinishInflate at once,
 * so the lookups run before the caller gets it.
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

public final class RowCarInfo_
        extends RowCarInfo
        implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so that any later call skips the view lookups.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RowCarInfo_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public RowCarInfo_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static RowCarInfo build(Context context, AttributeSet attrs, int defStyleAttr) {
        RowCarInfo_ instance = new RowCarInfo_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs after the fields are assigned, so the superclass's onFinishInflate can already use
        // them.
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps this instance's notifier in as the current one just long enough to register this
        // listener on it, then puts the previous notifier back so other views being set up keep
        // theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's own cast decides the type, and a wrong widget type fails
        // there with a ClassCastException.
        return ((T) findViewById(id));
    }

    public static RowCarInfo build(Context context, AttributeSet attrs) {
        RowCarInfo_ instance = new RowCarInfo_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        value = ((TextView) hasViews.internalFindViewById(R.id.value));
        key = ((TextView) hasViews.internalFindViewById(R.id.key));
        icon = ((ImageView) hasViews.internalFindViewById(R.id.icon));
        // border is kept as a plain View; an id the layout lacks leaves its field null.
        border = hasViews.internalFindViewById(R.id.border);
    }

}
