/*
 * Connects CarListFragment to its layout and arguments. onCreate makes this instance's
 * OnViewChangedNotifier current while init_ registers the fragment and copies mType and
 * paramSearch from the arguments bundle. onCreateView inflates fragmnet_car_list when the parent
 * returns no view. onViewCreated then fires the notifier, and onViewChanged binds mRecycle and
 * addnew, connects the add button to addNew and calls afterViews. onDestroyView clears these
 * references and blocks postView until the next view exists, and FragmentBuilder_ stores the two
 * arguments under the keys read back here.
 */
package com.eltaren.dealersApp.modules.car;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.models.SearchData;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CarListFragment_
        extends CarListFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Keys shared by the builder setters and injectFragmentArguments_; both must agree or the
     * values never arrive.
     */
    public static final String M_TYPE_ARG = "mType";

    public static final String PARAM_SEARCH_ARG = "paramSearch";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    private View contentView_;
    /**
     * True whenever no view exists; it starts true so postView is ignored before onCreateView.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, which is why onViewChanged
        // null-checks addnew.
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);

        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragmnet_car_list, container, false);
        }

        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Cleared so the old hierarchy is no longer held; onViewChanged binds both again for the
        // next view.
        mRecycle = null;
        addnew = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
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
        mRecycle = hasViews.internalFindViewById(R.id.recycler_view);
        addnew = hasViews.internalFindViewById(R.id.addnew);
        if (addnew != null) {
            addnew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addNew();
                }
            });
        }
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // A missing key leaves the field unchanged, so mType stays 0 and the list requests
            // car_status(0).
            if (args_.containsKey(M_TYPE_ARG)) {
                mType = args_.getInt(M_TYPE_ARG);
            }
            if (args_.containsKey(PARAM_SEARCH_ARG)) {
                // The builder stores this value with putSerializable, so reading it back as
                // SearchData matches what was stored.
                paramSearch = ((SearchData) args_.getSerializable(PARAM_SEARCH_ARG));
            }
        }
    }

    @Override
    protected void postView() {
        // Skips the parent's postView, and with it initViews, while no view exists.
        if (!viewDestroyed_) {
            super.postView();
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, CarListFragment> {

        @Override
        public CarListFragment build() {
            CarListFragment_ fragment_ = new CarListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Pass -1 for the unfiltered list with the add button; 0 and above filter by car_status.
         */
        public FragmentBuilder_ mType(int mType) {
            args.putInt(M_TYPE_ARG, mType);
            return this;
        }

        public FragmentBuilder_ paramSearch(SearchData paramSearch) {
            args.putSerializable(PARAM_SEARCH_ARG, paramSearch);
            return this;
        }
    }
}
