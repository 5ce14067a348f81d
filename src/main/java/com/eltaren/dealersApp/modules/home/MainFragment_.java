/*
 * Binds MainFragment's view fields to the fragment_main layout by id and wires each clickable card
 * to the matching MainFragment handler. During onCreate, the fragment registers itself on its own
 * OnViewChangedNotifier; onViewCreated then fires that notifier, which calls onViewChanged to bind
 * fields and listeners and then afterViews. onDestroyView nulls every bound field and sets
 * viewDestroyed_, which turns postView into a no-op until a new view is created. A nested builder
 * creates instances with arguments.
 */
package com.eltaren.dealersApp.modules.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.robinhood.ticker.TickerView;
import com.eltaren.dealersApp.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainFragment_
    extends MainFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    /**
     * This fragment's own notifier: it holds the listener registered in init_ and fires in
     * onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean instances keyed by their class; getBean returns null for a class that was never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<? >, Object>();
    /**
     * Starts true, because no view exists yet; onCreateView clears it and onDestroyView sets it
     * again. Declaring it volatile makes writes visible across threads.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so that registration in init_ lands on it, then
        // restores the previous one so other components keep their own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null while no view exists, which is why onViewChanged checks each click target
        // for null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass is used if one is returned; otherwise fragment_main is
        // inflated without attaching, as fragments require, since the fragment manager adds it to
        // the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_main, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing every bound field drops references to the destroyed views; MainFragment's null
        // checks then skip them when a late network reply arrives.
        contentView_ = null;
        mConnLoad = null;
        mViewLoad = null;
        viewLoadReserves = null;
        viewLoadOnlineOrders = null;
        root = null;
        no_bids = null;
        bids = null;
        count_order = null;
        text1 = null;
        text2 = null;
        text4 = null;
        TXT_addCar = null;
        financeApplicationsCar = null;
        TXT_viewCount = null;
        numofReserves = null;
        TXT_viewCountReserves = null;
        eltarenOnlineOrders = null;
        TXT_viewCountOnlineOrders = null;
        TXT_connectionCount = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists, so the lookups in onViewChanged find the layout's views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MainFragment_.FragmentBuilder_ builder() {
        return new MainFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public<T >
    T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    public<T >
    void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Plain views are assigned without a cast; ProgressBar, TextView and TickerView fields are
        // cast to their types.
        mConnLoad = ((ProgressBar) hasViews.internalFindViewById(R.id.connLoad));
        mViewLoad = ((ProgressBar) hasViews.internalFindViewById(R.id.viewLoad));
        viewLoadReserves = ((ProgressBar) hasViews.internalFindViewById(R.id.viewLoadReserves));
        viewLoadOnlineOrders = ((ProgressBar) hasViews.internalFindViewById(R.id.viewLoadOnlineOrders));
        root = hasViews.internalFindViewById(R.id.root);
        no_bids = hasViews.internalFindViewById(R.id.no_bids);
        bids = hasViews.internalFindViewById(R.id.bids);
        count_order = ((TextView) hasViews.internalFindViewById(R.id.count_order));
        text1 = ((TextView) hasViews.internalFindViewById(R.id.text1));
        text2 = ((TextView) hasViews.internalFindViewById(R.id.text2));
        text4 = ((TextView) hasViews.internalFindViewById(R.id.text4));
        TXT_addCar = ((TickerView) hasViews.internalFindViewById(R.id.TXT_addCar));
        financeApplicationsCar = ((TickerView) hasViews.internalFindViewById(R.id.financeApplicationsCar));
        TXT_viewCount = ((TickerView) hasViews.internalFindViewById(R.id.TXT_viewCount));
        numofReserves = hasViews.internalFindViewById(R.id.numofReserves);
        TXT_viewCountReserves = ((TickerView) hasViews.internalFindViewById(R.id.TXT_viewCountReserves));
        eltarenOnlineOrders = hasViews.internalFindViewById(R.id.eltarenOnlineOrders);
        TXT_viewCountOnlineOrders = ((TickerView) hasViews.internalFindViewById(R.id.TXT_viewCountOnlineOrders));
        TXT_connectionCount = ((TickerView) hasViews.internalFindViewById(R.id.TXT_connectionCount));
        // These views are only click targets and are not kept in fields.
        View view_orderReportNoBids = hasViews.internalFindViewById(R.id.order_report_no_bids);
        View view_orderReport = hasViews.internalFindViewById(R.id.order_report);
        View view_viewAllOrders = hasViews.internalFindViewById(R.id.view_all_orders);
        View view_add = hasViews.internalFindViewById(R.id.addNewCar);
        View view_finance_applications = hasViews.internalFindViewById(R.id.finance_applications);
        View view_added = hasViews.internalFindViewById(R.id.added);
        View view_numofViews = hasViews.internalFindViewById(R.id.numofViews);
        View view_numofConn = hasViews.internalFindViewById(R.id.numofConn);
        if (view_orderReportNoBids!= null) {
            view_orderReportNoBids.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    MainFragment_.this.orderReportNoBids();
                }

            });
        }
        if (view_orderReport!= null) {
            view_orderReport.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    MainFragment_.this.orderReport();
                }

            });
        }
        if (view_viewAllOrders!= null) {
            view_viewAllOrders.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    MainFragment_.this.viewAllOrders();
                }

            });
        }
        if (view_add!= null) {
            view_add.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    MainFragment_.this.add();
                }

            });
        }
        if (view_finance_applications!= null) {
            view_finance_applications.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    MainFragment_.this.finance_applications();
                }

            });
        }
        if (view_added!= null) {
            view_added.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    MainFragment_.this.added();
                }

            });
        }
        if (view_numofViews!= null) {
            view_numofViews.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    MainFragment_.this.numofViews();
                }

            });
        }
        // numofReserves and eltarenOnlineOrders are both bound fields and click targets, so tapping
        // those cards refreshes their counts.
        if (numofReserves!= null) {
            numofReserves.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    MainFragment_.this.numofReserves();
                }

            });
        }
        if (eltarenOnlineOrders!= null) {
            eltarenOnlineOrders.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    MainFragment_.this.eltarenOnlineOrders();
                }

            });
        }
        if (view_numofConn!= null) {
            view_numofConn.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    MainFragment_.this.numofConn();
                }

            });
        }
        // Called last, after every field is bound and every listener is set.
        afterViews();
    }

    @Override
    protected void postView() {
        // Skips the ticker setup and initData while there is no view, since the fields they use
        // are null then.
        if (viewDestroyed_) {
            return ;
        }
        super.postView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MainFragment_.FragmentBuilder_, MainFragment >
    {


        @Override
        public MainFragment build() {
            // Builds a MainFragment_ rather than a plain MainFragment, so the view binding and
            // listener wiring above take effect, and passes on the arguments collected by the
            // builder.
            MainFragment_ fragment_ = new MainFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
