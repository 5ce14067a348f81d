/*
 * Extends ViewImagePicker so that its child views get bound once inflation is done. The binding
 * looks up the recycler list and attaches the camera and gallery buttons to cameraClick and
 * galleryClick, then calls afterView. Each constructor registers this view as a listener on its
 * own notifier, and the first onFinishInflate fires that notifier, which runs onViewChanged. The
 * static build methods construct the view and call onFinishInflate by hand, so views made in code
 * are bound the same way as views inflated from layouts.
 */
package com.eltaren.dealersApp.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.eltaren.dealersApp.MyRecycleView.BaseRecyclerView;
import com.eltaren.dealersApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ViewImagePicker_
    extends ViewImagePicker
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes the notifier fire only once, even if onFinishInflate is called both by build and by
     * the framework.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ViewImagePicker_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ViewImagePicker_(Context context) {
        super(context);
        init_();
    }

    public ViewImagePicker_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static ViewImagePicker build(Context context) {
        ViewImagePicker_ viewImagePicker_ = new ViewImagePicker_(context);
        viewImagePicker_.onFinishInflate();
        return viewImagePicker_;
    }

    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Binding happens before the parent's onFinishInflate runs.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to whichever notifier is installed globally, so this view's notifier
        // is swapped in, the listener added, and the previous notifier restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a wrong type argument fails with ClassCastException where the result is
        // used.
        return ((T) findViewById(id));
    }

    public ViewImagePicker_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    public static ViewImagePicker build(Context context, AttributeSet attrs) {
        ViewImagePicker_ viewImagePicker_ = new ViewImagePicker_(context, attrs);
        viewImagePicker_.onFinishInflate();
        return viewImagePicker_;
    }

    public static ViewImagePicker build(Context context, AttributeSet attrs, int defStyle) {
        ViewImagePicker_ viewImagePicker_ = new ViewImagePicker_(context, attrs, defStyle);
        viewImagePicker_.onFinishInflate();
        return viewImagePicker_;
    }

    public static ViewImagePicker build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        ViewImagePicker_ viewImagePicker_ = new ViewImagePicker_(context, attrs, defStyleAttr, defStyleRes);
        viewImagePicker_.onFinishInflate();
        return viewImagePicker_;
    }

    public void onViewChanged(HasViews hasViews) {
        mList = ((BaseRecyclerView) hasViews.internalFindViewById(R.id.recycleView));
        View view_fromCamera = hasViews.internalFindViewById(R.id.fromCamera);
        View view_fromGallery = hasViews.internalFindViewById(R.id.fromGallery);
        // Either button may be absent from the layout; only buttons that are found get a listener.
        if (view_fromCamera!= null) {
            view_fromCamera.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    ViewImagePicker_.this.cameraClick();
                }

            });
        }
        if (view_fromGallery!= null) {
            view_fromGallery.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    ViewImagePicker_.this.galleryClick();
                }

            });
        }
        // Called last, so it sees mList and the click listeners already in place.
        afterView();
    }

}
