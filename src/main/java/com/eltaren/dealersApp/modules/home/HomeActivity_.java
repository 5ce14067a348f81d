/*
 * Subclass of HomeActivity that loads the drawer titles, sets the home_activity layout and binds
 * HomeActivity's view fields and click handlers. onCreate routes view-change notifications to this
 * instance's own notifier. Each setContentView then triggers onViewChanged, which looks up every
 * view, attaches the menu and search clicks and finally calls afterViews. Beans are kept in a map
 * keyed by class, and IntentBuilder_ builds intents for starting this activity.
 */
package com.eltaren.dealersApp.modules.home;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.eltaren.dealersApp.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeActivity_ extends HomeActivity
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Gets the listener registered in init_, and is notified by every setContentView overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds one bean per class. putBean replaces an earlier bean of the same class, and getBean
     * returns null when none is stored.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this instance's notifier while init_ and
        // super.onCreate run. This way, registerOnViewChangedListener in init_ attaches this
        // activity to onViewChangedNotifier_. The previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate. The overridden setContentView then fires
        // onViewChanged, which binds the fields.
        setContentView(R.layout.home_activity);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The titles are loaded before the layout is set and the views are bound.
        mNavigationDrawerItemTitles = resources_.getStringArray(R.array.navigation_drawer_items_array);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies only after the content is set, so the views exist when
        // onViewChanged looks them up.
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

    /**
     * The three intent entry points differ only in which starter startForResult later uses.
     */
    public static HomeActivity_.IntentBuilder_ intent(Context context) {
        return new HomeActivity_.IntentBuilder_(context);
    }

    public static HomeActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new HomeActivity_.IntentBuilder_(fragment);
    }

    public static HomeActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new HomeActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the layout leaves its field null. The click listeners below are
        // attached only when their views exist.
        mDrawerLayout = (DrawerLayout) hasViews.internalFindViewById(R.id.my_drawer_layout);
        mToolBarTitle = (TextView) hasViews.internalFindViewById(R.id.TXT_title);
        IMG_search = (ImageView) hasViews.internalFindViewById(R.id.IMG_search);
        gradientBar = (FrameLayout) hasViews.internalFindViewById(R.id.gradientBar);
        content = (FrameLayout) hasViews.internalFindViewById(R.id.content);
        mNavigationView = (NavigationView) hasViews.internalFindViewById(R.id.nvView);
        View view_menu = hasViews.internalFindViewById(R.id.IMG_menu);
        if (view_menu != null) {
            view_menu.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    HomeActivity_.this.menuClick();
                }
            });
        }
        if (IMG_search != null) {
            IMG_search.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    HomeActivity_.this.searchClick();
                }
            });
        }
        // afterViews runs last, after every field above has been assigned.
        afterViews();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<HomeActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, HomeActivity_.class);
        }

        /**
         * The fragment constructors take their context from fragment.getActivity().
         */
        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), HomeActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), HomeActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The order of preference is support fragment, then platform fragment, then an
            // Activity context. A non-Activity context falls back to startActivity, so requestCode
            // goes unused and no result comes back. The support fragment path does not pass
            // lastOptions.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult((Activity) context, intent,
                            requestCode, lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
