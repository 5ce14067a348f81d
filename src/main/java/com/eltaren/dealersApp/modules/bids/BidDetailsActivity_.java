/*
 * Extends BidDetailsActivity with the AndroidAnnotations wiring the parent relies on: it reads the
 * bid and report flag from the launching intent, binds the layout's views into the parent's
 * fields, hooks clicks to the parent's handlers and moves getList onto a background thread. In
 * onCreate it makes its own OnViewChangedNotifier current, registers itself, injects extras, runs
 * the parent's onCreate and then restores the previous notifier. The later setContentView call
 * fires that notifier, which brings control to onViewChanged and from there to afterViews. The
 * nested IntentBuilder_ builds the launching intent and writes the extras under the same keys
 * injectExtras_ reads.
 */
package com.eltaren.dealersApp.modules.bids;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.eltaren.dealersApp.MyRecycleView.BaseRecyclerView;
import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.models.Bid;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BidDetailsActivity_
    extends BidDetailsActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Intent keys read by injectExtras_; IntentBuilder_.bid and isReport write under the same
     * literal strings, so a change here must be made there as well.
     */
    public final static String BID_EXTRA = "bid";
    public final static String IS_REPORT_EXTRA = "isReport";
    /**
     * Per-instance notifier; listeners registered while it is the current static notifier are
     * called each time a content view is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans stored by class for getBean and putBean; there is one entry per class, so a second
     * putBean for the same class replaces the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current so it can be put back after the
        // parent's onCreate; between the two calls, any registration goes to this activity's
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so bid and isReport are already filled when the parent's
        // onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the notifier is restored, but the setContentView override still fires
        // onViewChangedNotifier_, so this is where views get bound and afterViews runs.
        setContentView(R.layout.bid_details_activity);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's target type decides T, so a view of another class fails
        // with ClassCastException where the result is assigned, and an id with no view yields
        // null.
        return((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the layout is in place so the lookups in onViewChanged find views;
        // all three overloads do this, so setting a new content view binds the fields again.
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
     * Ways to start this screen from a context, a platform fragment or an AndroidX fragment; the
     * fragment forms let a result come back to that fragment.
     */
    public static BidDetailsActivity_ .IntentBuilder_ intent(Context context) {
        return new BidDetailsActivity_ .IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public <T>T getBean(Class<T> beanClass) {
        // Returns null when no bean of that class was stored.
        return((T) beans_.get(beanClass));
    }

    @Override
    public <T>void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the layout leaves its field null.
        title = ((TextView) hasViews.internalFindViewById(R.id.title));
        coordinator = ((ViewGroup) hasViews.internalFindViewById(R.id.coordinator));
        bid_id = ((TextView) hasViews.internalFindViewById(R.id.bid_id));
        bid_title = ((TextView) hasViews.internalFindViewById(R.id.bid_title));
        bid_type_payment = ((TextView) hasViews.internalFindViewById(R.id.bid_type_payment));
        clock = ((ImageView) hasViews.internalFindViewById(R.id.clock));
        bid_remain = ((TextView) hasViews.internalFindViewById(R.id.bid_remain));
        space2 = hasViews.internalFindViewById(R.id.space2);
        bid_add_hint = ((TextView) hasViews.internalFindViewById(R.id.bid_add_hint));
        no_offers = hasViews.internalFindViewById(R.id.no_offers);
        best_price = hasViews.internalFindViewById(R.id.best_price);
        best_price_for_now = ((TextView) hasViews.internalFindViewById(R.id.best_price_for_now));
        bids_best_price = ((TextView) hasViews.internalFindViewById(R.id.bids_best_price));
        bids_count = ((TextView) hasViews.internalFindViewById(R.id.bids_count));
        lose_bid = hasViews.internalFindViewById(R.id.lose_bid);
        price_win = ((TextView) hasViews.internalFindViewById(R.id.price_win));
        price_lose = ((TextView) hasViews.internalFindViewById(R.id.price_lose));
        lose_bids_count = ((TextView) hasViews.internalFindViewById(R.id.lose_bids_count));
        win_bid = hasViews.internalFindViewById(R.id.win_bid);
        your_price_win = ((TextView) hasViews.internalFindViewById(R.id.your_price_win));
        win_bids_count = ((TextView) hasViews.internalFindViewById(R.id.win_bids_count));
        mRecycle = ((BaseRecyclerView) hasViews.internalFindViewById(R.id.recycleViewCarDetails));
        txt_more_details = ((TextView) hasViews.internalFindViewById(R.id.txt_more_details));
        add_price_bottom_bar = hasViews.internalFindViewById(R.id.add_price_bottom_bar);
        et_price = ((EditText) hasViews.internalFindViewById(R.id.et_price));
        border1 = hasViews.internalFindViewById(R.id.border1);
        info = ((ImageView) hasViews.internalFindViewById(R.id.info));
        currency = ((TextView) hasViews.internalFindViewById(R.id.currency));
        add_price = ((TextView) hasViews.internalFindViewById(R.id.add_price));
        add_price_now = ((TextView) hasViews.internalFindViewById(R.id.add_price_now));
        bid_accept = ((TextView) hasViews.internalFindViewById(R.id.bid_accept));
        whatsapp_bottom_bar = hasViews.internalFindViewById(R.id.whatsapp_bottom_bar);
        whatsapp_text = ((TextView) hasViews.internalFindViewById(R.id.whatsapp_text));
        // The back, price and whatsapp views are kept only as locals because they are needed just
        // to attach listeners.
        View view_back = hasViews.internalFindViewById(R.id.back);
        View view_price = hasViews.internalFindViewById(R.id.price);
        View view_whatsapp = hasViews.internalFindViewById(R.id.whatsapp);
        // Listeners are attached only to views that exist, so a missing id drops its click action
        // instead of throwing.
        if (view_back!= null) {
            view_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BidDetailsActivity_ .this.back();
                }
            }
            );
        }
        if (info!= null) {
            info.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BidDetailsActivity_ .this.info();
                }
            }
            );
        }
        if (add_price_now!= null) {
            add_price_now.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BidDetailsActivity_ .this.add_price_now();
                }
            }
            );
        }
        if (view_price!= null) {
            view_price.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BidDetailsActivity_ .this.price();
                }
            }
            );
        }
        if (view_whatsapp!= null) {
            view_whatsapp.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BidDetailsActivity_ .this.whatsapp();
                }
            }
            );
        }
        // Called last, once every field and listener above is in place.
        afterViews();
    }

    private void injectExtras_() {
        // With no extras, both fields keep whatever values they already had; with only one key
        // present, only that field changes.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(BID_EXTRA)) {
                // The bid arrives as a Serializable extra and is cast back to Bid; a value of
                // another type under this key fails with ClassCastException.
                bid = ((Bid) extras_.getSerializable(BID_EXTRA));
            }
            if (extras_.containsKey(IS_REPORT_EXTRA)) {
                isReport = extras_.getBoolean(IS_REPORT_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so bid and isReport follow the new intent; views are not bound again
        // here.
        injectExtras_();
    }

    @Override
    public void getList(final long best_price) {
        // The parent's getList runs as a BackgroundExecutor task with zero delay instead of on the
        // calling thread, so the caller returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    // super.getList reaches the parent's own implementation; calling getList here
                    // would submit the task again instead of doing the work.
                    BidDetailsActivity_ .super.getList(best_price);
                } catch (Throwable e) {
                    // A failure is handed to the default uncaught-exception handler instead of
                    // being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
       );
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BidDetailsActivity_ .IntentBuilder_>
    {

        /**
         * At most one of these is set, by the matching constructor; startForResult checks them to
         * decide who starts the activity.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BidDetailsActivity_ .class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), BidDetailsActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), BidDetailsActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of choice: AndroidX fragment, then platform fragment, then an Activity
            // context; the AndroidX call takes no options bundle. A plain Context cannot receive
            // results, so the last branch starts the activity normally and the request code is not
            // used.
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

        public BidDetailsActivity_.IntentBuilder_ bid(Bid bid){
            // Stored under the same key as BID_EXTRA and read back with getSerializable.
            return super.extra("bid", bid);
        }

        public BidDetailsActivity_.IntentBuilder_ isReport(boolean isReport){
            return super.extra("isReport", isReport);
        }
    }
}
