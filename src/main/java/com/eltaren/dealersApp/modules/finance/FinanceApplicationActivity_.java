/*
 * Subclass that binds FinanceApplicationActivity to its layout and launch intent at run time.
 * onCreate registers this activity as a view listener and reads the order extra, runs the base
 * onCreate with this activity's own notifier in place, restores the previous notifier, and only
 * then sets the layout. Each setContentView overload notifies, so onViewChanged assigns the view
 * fields, attaches the back and upload handlers and calls afterViews. The nested IntentBuilder_
 * builds the launching intent, puts the order under the key that injectExtras_ reads, and starts
 * the screen from a context or from either kind of fragment.
 */
package com.eltaren.dealersApp.modules.finance;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;

import com.eltaren.dealersApp.MyRecycleView.BaseRecyclerView;
import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.models.Order;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FinanceApplicationActivity_
    extends FinanceApplicationActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Key of the order in the intent extras; IntentBuilder_.order writes it and injectExtras_
     * reads it, so both depend on this one constant.
     */
    public final static String ORDER_EXTRA = "order";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, which is kept so the swap lasts
        // only for the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The order is injected before super.onCreate, so it is set by the time the views are.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier is restored, and the override below notifies this
        // activity's own notifier, so the view fields stay null until this call.
        setContentView(R.layout.finance_application_activity);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        // This registers with whichever notifier is current, which is why init_ runs after the
        // swap in onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static FinanceApplicationActivity_ .IntentBuilder_ intent(Context context) {
        return new FinanceApplicationActivity_ .IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public <T>T getBean(Class<T> beanClass) {
        return((T) beans_.get(beanClass));
    }

    @Override
    public <T>void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null when the layout lacks the id; the fields take that null as is,
        // while the two click targets below are checked first.
        car_image = ((ImageView) hasViews.internalFindViewById(R.id.car_image));
        car_price = ((TextView) hasViews.internalFindViewById(R.id.car_price));
        application_id = ((TextView) hasViews.internalFindViewById(R.id.application_id));
        mRecycle = ((BaseRecyclerView) hasViews.internalFindViewById(R.id.myRecycler));
        car_info_group = ((Group) hasViews.internalFindViewById(R.id.car_info_group));
        // The table of the application's fields (view_table_application_info, included).
        mTableView = hasViews.internalFindViewById(R.id.tableView);
        View view_back = hasViews.internalFindViewById(R.id.back);
        View view_uploadApplication = hasViews.internalFindViewById(R.id.uploadApplication);
        if (view_back!= null) {
            view_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FinanceApplicationActivity_ .this.back();
                }
            }
            );
        }
        if (view_uploadApplication!= null) {
            view_uploadApplication.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FinanceApplicationActivity_ .this.uploadApplication();
                }
            }
            );
        }
        // Called only after every field is assigned and both handlers are attached, and again each
        // time a setContentView overload runs.
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        // With no extras or no order key, order keeps the value it already had.
        if (extras_!= null) {
            if (extras_.containsKey(ORDER_EXTRA)) {
                // A Serializable under this key that is not an Order throws ClassCastException
                // here.
                order = ((Order) extras_.getSerializable(ORDER_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so order follows the replacing intent; an intent without the key
        // leaves the old order in place.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<FinanceApplicationActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, FinanceApplicationActivity_ .class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), FinanceApplicationActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), FinanceApplicationActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch path by priority: support fragment, then framework fragment, then an Activity
            // context; only the support-fragment call leaves out the launch options.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so the screen
                        // is just started and the request code is lost.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public FinanceApplicationActivity_.IntentBuilder_ order(Order order){
            // Stores the order under ORDER_EXTRA and returns this builder for chaining; the new
            // screen reads it back in injectExtras_.
            return super.extra(ORDER_EXTRA, order);
        }
    }
}
