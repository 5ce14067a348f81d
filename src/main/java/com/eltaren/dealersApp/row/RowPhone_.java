/*
 * Subclass of RowPhone that finds its child views and hooks up its buttons through
 * AndroidAnnotations' OnViewChangedNotifier. Each constructor registers the instance as a listener
 * on its own private notifier. The first onFinishInflate call fires that notifier, so
 * onViewChanged runs once: it assigns btn_delete, btn_edit, txt_phone and txt_phone_type and sets
 * the click handlers for edit and delete. The static build methods create an instance and call
 * onFinishInflate themselves, which runs the same lookup for rows made in code.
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

public final class RowPhone_ extends RowPhone implements HasViews, OnViewChangedListener {

    /**
     * Makes only the first onFinishInflate call notify, so the lookups and click wiring happen
     * once. Later calls only reach super.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RowPhone_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public RowPhone_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static RowPhone build(Context context, AttributeSet attrs, int defStyle) {
        RowPhone_ instance = new RowPhone_(context, attrs, defStyle);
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
        // Makes this instance's notifier the current one just long enough for
        // registerOnViewChangedListener to attach to it. It then puts the previous notifier back,
        // so any notifier already active elsewhere is left as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public < T extends View > T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong expected type shows up as a ClassCastException at the
        // caller's cast, such as the ImageView casts below.
        return (T) findViewById(id);
    }

    public static RowPhone build(Context context, AttributeSet attrs) {
        RowPhone_ instance = new RowPhone_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the id is missing from this row. A null text field makes a
        // later bindViews fail, while the null checks below just skip wiring a missing button.
        btn_delete = ((ImageView) hasViews.internalFindViewById(R.id.btn_delete));
        btn_edit = ((ImageView) hasViews.internalFindViewById(R.id.btn_edit));
        txt_phone = ((TextView) hasViews.internalFindViewById(R.id.txt_phone));
        txt_phone_type = ((TextView) hasViews.internalFindViewById(R.id.txt_phone_type));
        View view_btn_edit = hasViews.internalFindViewById(R.id.btn_edit);
        if (view_btn_edit != null) {
            view_btn_edit.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    RowPhone_.this.editPhone();
                }

            }
            );
        }
        View view_btn_delete = hasViews.internalFindViewById(R.id.btn_delete);
        if (view_btn_delete != null) {
            view_btn_delete.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    RowPhone_.this.deletePhone();
                }

            }
            );
        }
    }

}
