/*
 * Fills the RowCar fields for one car row from its layout: loading indicator, car image, names,
 * prices, VAT text, dates, city and expiry image. The constructors call init_, which attaches this
 * instance to its own notifier. The first onFinishInflate fires that notifier, so onViewChanged
 * runs once and assigns every field by id before the superclass's onFinishInflate. The build
 * factories create an instance and trigger that step themselves.
 */
package com.eltaren.dealersApp.row;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eltaren.dealersApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RowCar_
        extends RowCar
        implements HasViews, OnViewChangedListener
{

    /**
     * Guards the lookup step so that repeated onFinishInflate calls do not reassign the fields.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RowCar_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public RowCar_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Builds with an explicit default style attribute, then binds the fields right away by calling
     * onFinishInflate.
     */
    public static RowCar build(Context context, AttributeSet attrs, int defStyleAttr) {
        RowCar_ instance = new RowCar_(context, attrs, defStyleAttr);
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
        // replaceNotifier returns the notifier that was current, so it can be restored after this
        // listener is registered on the instance's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // findViewById searches this view and its descendants; a result of the wrong type only
        // fails at the cast in onViewChanged.
        return ((T) findViewById(id));
    }

    public static RowCar build(Context context, AttributeSet attrs) {
        RowCar_ instance = new RowCar_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is cast to the widget type the field expects; an id missing from the layout
        // gives null, and that field stays null.
        mLoading = ((ProgressBar) hasViews.internalFindViewById(R.id.loading));
        mCarImg = ((ImageView) hasViews.internalFindViewById(R.id.carImage));
        mOldCarPrice = ((TextView) hasViews.internalFindViewById(R.id.oldCarPrice));
        vatCarText = ((TextView) hasViews.internalFindViewById(R.id.vatCarText));
        mCarName = ((TextView) hasViews.internalFindViewById(R.id.carName));
        mCarDate = ((TextView) hasViews.internalFindViewById(R.id.carDate));
        mCarPrice = ((TextView) hasViews.internalFindViewById(R.id.carPrice));
        mCarCity = ((TextView) hasViews.internalFindViewById(R.id.carCity));
        expireImg = ((ImageView) hasViews.internalFindViewById(R.id.expireImg));
        carExpireDate = ((TextView) hasViews.internalFindViewById(R.id.carExpireDate));
    }

}
