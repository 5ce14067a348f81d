/*
 * Subclass of SettingsBidsActivity that finds its views and wires their handlers once a layout is
 * set. onCreate installs this instance's OnViewChangedNotifier while init_ registers the activity
 * as its listener, then inflates settings_bids_activity. Every setContentView overload fires that
 * notifier, which calls onViewChanged to bind the three SwitchCompat fields and the back click
 * before afterViews runs. Static intent factories return an IntentBuilder_ that starts the
 * activity from a Context, a platform Fragment or a support Fragment, and a class-keyed map serves
 * as the bean holder.
 */
package com.eltaren.dealersApp.modules.user;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;

import com.eltaren.dealersApp.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingsBidsActivity_
    extends SettingsBidsActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped so that the registration in init_ lands on this
        // instance's notifier. The previous notifier is restored after super.onCreate so that
        // other components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so onViewChanged, and with it afterViews, fires
        // only once the base setup has run.
        setContentView(R.layout.settings_bids_activity);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookup used by onViewChanged; it returns null when the id is not in the current layout.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the base call, so setting the content again rebinds the
        // fields and runs afterViews again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SettingsBidsActivity_ .IntentBuilder_ intent(Context context) {
        return new SettingsBidsActivity_ .IntentBuilder_(context);
    }

    public static SettingsBidsActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new SettingsBidsActivity_ .IntentBuilder_(fragment);
    }

    public static SettingsBidsActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new SettingsBidsActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public <T> T getBean(Class<T> beanClass_) {
        // Unchecked cast that returns null for a class never stored. A later putBean with the same
        // class replaces the earlier bean.
        return ((T) beans_.get(beanClass_));
    }

    @Override
    public <T> void putBean(Class<T> beanClass_, T bean) {
        beans_.put(beanClass_, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the field null, and a view with one of these ids that is not a
        // SwitchCompat throws ClassCastException here.
        switch_send_bids_to_phone = ((SwitchCompat) hasViews.internalFindViewById(R.id.switch_send_bids_to_phone));
        switch_bids_cash = ((SwitchCompat) hasViews.internalFindViewById(R.id.switch_bids_cash));
        switch_bids_installment = ((SwitchCompat) hasViews.internalFindViewById(R.id.switch_bids_installment));
        {
            View view = hasViews.internalFindViewById(R.id.back);
            // The click handler is attached only when the layout has a view with id back.
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        back();
                    }

                }
                );
            }
        }
        // Runs last so that afterViews sees the switches already bound.
        afterViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<SettingsBidsActivity_ .IntentBuilder_>
    {

        /**
         * The constructor sets at most one of these two fields; with the Context constructor both
         * stay null.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SettingsBidsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the builder's context.
            super(fragment.getActivity(), SettingsBidsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SettingsBidsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Precedence is the support fragment, then the platform fragment, then an Activity
            // context. Any other Context starts the activity without a result, so requestCode is
            // dropped. The support-fragment path does not pass lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
