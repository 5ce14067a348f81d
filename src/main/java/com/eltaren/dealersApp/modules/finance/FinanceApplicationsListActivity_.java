/*
 * Opens the finance applications list. onCreate registers the activity as the listener of its own
 * notifier, runs the base onCreate, then sets finance_applications_list_activity as the content.
 * Any of the three setContentView forms notifies onViewChanged, which puts the recycler into
 * mRecycle, hooks the back view to back() and calls afterViews(). IntentBuilder_ makes the intent
 * for this class and picks the component that launches it.
 */
package com.eltaren.dealersApp.modules.finance;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.eltaren.dealersApp.MyRecycleView.MyRecyclerView;
import com.eltaren.dealersApp.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FinanceApplicationsListActivity_
    extends FinanceApplicationsListActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Listeners of this activity alone; init_ adds the activity itself, and the setContentView
     * overrides fire it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-activity bean store keyed by class; a lookup for a class never stored returns null.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes init_ register on this activity's notifier rather than the thread's
        // current one. Putting the previous notifier back after super.onCreate leaves
        // registrations made later elsewhere untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the base onCreate, so the view binding and afterViews come only
        // after it.
        setContentView(R.layout.finance_applications_list_activity);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notifier fires on every content change, so replacing the content binds the views and
        // runs afterViews once more.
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

    public static FinanceApplicationsListActivity_ .IntentBuilder_ intent(Context context) {
        return new FinanceApplicationsListActivity_ .IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public<T>T getBean(Class<T> beanClass) {
        return((T) beans_.get(beanClass));
    }

    @Override
    public<T>void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // mRecycle stays null if the layout lacks recycler_view.
        mRecycle = ((MyRecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        View view_back = hasViews.internalFindViewById(R.id.back);
        // A layout with no back view is left without a click handler.
        if (view_back!= null) {
            view_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FinanceApplicationsListActivity_ .this.back();
                }
            }
            );
        }
        // Called after binding, so preView and postView work with the found views.
        afterViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<FinanceApplicationsListActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, FinanceApplicationsListActivity_ .class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // Takes the fragment's activity as the context, which requires the fragment to be
            // attached at this point.
            super(fragment.getActivity(), FinanceApplicationsListActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), FinanceApplicationsListActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment wins, then a platform fragment, so the result returns to the
            // fragment that asked. Otherwise the context starts it, and a non-Activity context
            // starts it without a result, so requestCode has no effect.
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
