/*
 * Connects RowImageAddPost to its layout: it assigns the image, feature icon, retry icon, dim
 * overlay and progress circle by id, and routes clicks on the delete and retry views to delete()
 * and retry(). The constructors register this instance with a private notifier. The first
 * onFinishInflate fires it, so onViewChanged runs once before the superclass's onFinishInflate.
 * The build methods create an instance and trigger this step immediately.
 */
package com.eltaren.dealersApp.row;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.github.lzyzsd.circleprogress.CircleProgress;
import com.eltaren.dealersApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RowImageAddPost_
        extends RowImageAddPost
        implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the lookups and click wiring from running a second time, which would attach listeners
     * again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RowImageAddPost_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public RowImageAddPost_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Creates with a default style and binds at once through onFinishInflate.
     */
    public static RowImageAddPost build(Context context, AttributeSet attrs, int defStyle) {
        RowImageAddPost_ instance = new RowImageAddPost_(context, attrs, defStyle);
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
        // The instance's own notifier is made current only while registering, and the previous one
        // is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The result is cast only by the caller, so a type mismatch fails at the cast in
        // onViewChanged.
        return ((T) findViewById(id));
    }

    public static RowImageAddPost build(Context context, AttributeSet attrs) {
        RowImageAddPost_ instance = new RowImageAddPost_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mImg = ((ImageView) hasViews.internalFindViewById(R.id.image));
        featureImge = ((ImageView) hasViews.internalFindViewById(R.id.featureImge));
        retry = ((ImageView) hasViews.internalFindViewById(R.id.retry));
        dim = hasViews.internalFindViewById(R.id.dim);
        // A missing id leaves a field null, and checkStatus then returns before changing any view.
        circle_progress = ((CircleProgress) hasViews.internalFindViewById(R.id.circle_progress));
        {
            // A delete view is optional; when the layout has one, its click calls delete().
            View view = hasViews.internalFindViewById(R.id.delete);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        RowImageAddPost_.this.delete();
                    }

                }
                );
            }
        }
        {
            // The same retry view stored in the field also gets a click listener that calls
            // retry(), which restarts the upload through the picker.
            View view = hasViews.internalFindViewById(R.id.retry);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        RowImageAddPost_.this.retry();
                    }

                }
                );
            }
        }
    }

}
