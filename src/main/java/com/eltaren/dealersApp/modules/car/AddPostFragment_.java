/*
 * Sets up the add-post screen on top of its Hilt base. It reads the postToEdit argument, inflates
 * fragment_add_post if the parent returns no view, binds every view field by id and attaches click
 * handlers, then clears those fields when the view goes away. onCreate makes this instance's
 * OnViewChangedNotifier current while init_ registers the fragment as its listener. Later,
 * onViewCreated fires that notifier, which calls onViewChanged, which binds the views and ends
 * with afterViews. postView is skipped while no view exists, beginUpload runs on the UI thread,
 * prepareImage runs on a background thread, and FragmentBuilder_ builds an instance carrying the
 * postToEdit argument.
 */
package com.eltaren.dealersApp.modules.car;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.Group;

import com.eltaren.dealersApp.MyRecycleView.BaseRecyclerView;
import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.utils.ViewImagePicker;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.angmarch.views.NiceSpinner;

public final class AddPostFragment_
        extends Hilt_AddPostFragment_
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Bundle key shared by injectFragmentArguments_ and FragmentBuilder_.postToEdit; both sides
     * must use the same string or the flag never reaches the fragment.
     */
    public static final String POST_TO_EDIT_ARG = "postToEdit";
    /**
     * Notifier owned by this instance: onCreate makes it current while init_ registers listeners,
     * and onViewCreated fires it to trigger onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backing store for getBean and putBean, keyed by class; a second putBean for the same class
     * replaces the earlier bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    /**
     * Root view used for every id lookup; it is null before onCreateView and after onDestroyView,
     * so lookups at those times return null.
     */
    private View contentView_;
    /**
     * Starts true so postView is ignored before the first view exists; volatile so a write on one
     * thread is visible to reads on another.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Make this fragment's notifier current so the registerOnViewChangedListener call in init_
        // attaches to it; whatever notifier was current before is restored once super.onCreate
        // returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments are read before super.onCreate, so postToEdit already holds its value while
        // the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null instead of throwing when there is no view, which is why onViewChanged
        // null-checks each view before attaching a listener.
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent may supply its own view; the layout is inflated only when it returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);

        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_add_post, container, false);
        }

        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drop every view reference so the destroyed hierarchy is no longer held; onViewChanged
        // reassigns them all when the next view is created.
        contentView_ = null;
        mMake = null;
        tvMakeLabel = null;
        mModel = null;
        mYear = null;
        mExtin = null;
        driveTrain = null;
        mAddsSpinner = null;
        mFuelTypeSpinner = null;
        mCylindersSpinner = null;
        mCabinsSpinner = null;
        viewAddMoreSpec = null;
        mGearboxSpinner = null;
        mImportedTypeSpinner = null;
        mCylindersLayout = null;
        mCabinsLayout = null;
        mSuccesMsg = null;
        priceGroup = null;
        uploadBtn = null;
        mViewImagePicker = null;
        mRecycleImgThump = null;
        mUsed = null;
        newcar = null;
        radiosPrice = null;
        mPriceNotSet = null;
        mPriceSet = null;
        mPostidview = null;
        mEdtTitle = null;
        mEdtPlace = null;
        mEdtPrice = null;
        mEdtMill = null;
        colors = null;
        engineSizes = null;
        mDetails = null;
        mThumpgroup = null;
        mViewFlipper = null;
        modelGroup = null;
        extGroup = null;
        driveTrainGroup = null;
        descScroll = null;
        mkillo = null;
        newCarPrice = null;
        priceExcludesVat = null;
        group_price_include = null;
        priceIncludesVat = null;
        ln_car_zero_vat = null;
        ln_car_non_vat = null;
        rb_car_non_vat = null;
        ln_car_vat = null;
        rb_car_vat = null;
        // Set last, after the fields are cleared, so postView stays blocked until onCreateView
        // runs again.
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with the notifier that is current at this point, which onCreate has set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // contentView_ was set in onCreateView, so the lookups done by onViewChanged, which this
        // call triggers, find the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        // The unchecked cast holds only if putBean stored a value of that class; when nothing was
        // stored, the result is null.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup yields null when the id is absent from the layout, leaving that field null.
        mMake = hasViews.internalFindViewById(R.id.make);
        tvMakeLabel = hasViews.internalFindViewById(R.id.tv_make_label);
        mModel = hasViews.internalFindViewById(R.id.type);
        mYear = hasViews.internalFindViewById(R.id.year);
        mExtin = hasViews.internalFindViewById(R.id.extin);
        driveTrain = hasViews.internalFindViewById(R.id.driveTrain);
        mAddsSpinner = hasViews.internalFindViewById(R.id.adds);
        mFuelTypeSpinner = hasViews.internalFindViewById(R.id.fuelType);
        mCylindersSpinner = hasViews.internalFindViewById(R.id.cylinders);
        mCabinsSpinner = hasViews.internalFindViewById(R.id.cabins);
        viewAddMoreSpec = hasViews.internalFindViewById(R.id.viewAddMoreSpec);
        mGearboxSpinner = hasViews.internalFindViewById(R.id.gearbox);
        mImportedTypeSpinner = hasViews.internalFindViewById(R.id.importedType);
        mCylindersLayout = hasViews.internalFindViewById(R.id.cylindersLayout);
        mCabinsLayout = hasViews.internalFindViewById(R.id.cabinsLayout);
        mSuccesMsg = hasViews.internalFindViewById(R.id.succesMsg);
        priceGroup = hasViews.internalFindViewById(R.id.priceGroup);
        uploadBtn = hasViews.internalFindViewById(R.id.uploadBtn);
        mViewImagePicker = hasViews.internalFindViewById(R.id.ImagePicker);
        mRecycleImgThump = hasViews.internalFindViewById(R.id.recycleImgThump);
        mUsed = hasViews.internalFindViewById(R.id.used);
        newcar = hasViews.internalFindViewById(R.id.newcar);
        radiosPrice = hasViews.internalFindViewById(R.id.radiosPrice);
        mPriceNotSet = hasViews.internalFindViewById(R.id.notSet);
        mPriceSet = hasViews.internalFindViewById(R.id.set);
        mPostidview = hasViews.internalFindViewById(R.id.postidview);
        mEdtTitle = hasViews.internalFindViewById(R.id.title);
        mEdtPlace = hasViews.internalFindViewById(R.id.place);
        mEdtPrice = hasViews.internalFindViewById(R.id.pricVal);
        mEdtMill = hasViews.internalFindViewById(R.id.mill);
        colors = hasViews.internalFindViewById(R.id.colors_spinner);
        engineSizes = hasViews.internalFindViewById(R.id.engine_size_spinner);
        mDetails = hasViews.internalFindViewById(R.id.details);
        mThumpgroup = hasViews.internalFindViewById(R.id.thumpgroup);
        mViewFlipper = hasViews.internalFindViewById(R.id.viewFlipper);
        modelGroup = hasViews.internalFindViewById(R.id.modelGroup);
        extGroup = hasViews.internalFindViewById(R.id.extGroup);
        driveTrainGroup = hasViews.internalFindViewById(R.id.driveTrainGroup);
        descScroll = hasViews.internalFindViewById(R.id.descScroll);
        mkillo = hasViews.internalFindViewById(R.id.killo);
        newCarPrice = hasViews.internalFindViewById(R.id.newCarPrice);
        priceExcludesVat = hasViews.internalFindViewById(R.id.priceExcludesVat);
        group_price_include = hasViews.internalFindViewById(R.id.group_price_include);
        priceIncludesVat = hasViews.internalFindViewById(R.id.priceIncludesVat);
        ln_car_zero_vat = hasViews.internalFindViewById(R.id.ln_car_zero_vat);
        ln_car_non_vat = hasViews.internalFindViewById(R.id.ln_car_non_vat);
        rb_car_non_vat = hasViews.internalFindViewById(R.id.rb_car_non_vat);
        ln_car_vat = hasViews.internalFindViewById(R.id.ln_car_vat);
        rb_car_vat = hasViews.internalFindViewById(R.id.rb_car_vat);
        // These views are needed only to attach listeners, so they stay local instead of becoming
        // fields.
        View sendImagesView = hasViews.internalFindViewById(R.id.sendImages);
        View editView = hasViews.internalFindViewById(R.id.edit);
        View sendBtnView = hasViews.internalFindViewById(R.id.sendBtn);
        View showThisAdView = hasViews.internalFindViewById(R.id.showThisAd);
        View addAnotherView = hasViews.internalFindViewById(R.id.addAnother);
        View finishView = hasViews.internalFindViewById(R.id.finish);
        View callView = hasViews.internalFindViewById(R.id.btn_call);
        View call2View = hasViews.internalFindViewById(R.id.btn_call2);
        // Each listener is attached only when its view was found, so a layout without one of these
        // ids just lacks that action.
        if (mPostidview != null) {
            mPostidview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    obtainId();
                }
            });
        }
        if (sendImagesView != null) {
            sendImagesView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendImages();
                }
            });
        }
        if (editView != null) {
            editView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    edit();
                }
            });
        }
        if (sendBtnView != null) {
            sendBtnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendBtn();
                }
            });
        }
        if (showThisAdView != null) {
            showThisAdView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showThisAd();
                }
            });
        }
        if (addAnotherView != null) {
            addAnotherView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addAnother();
                }
            });
        }
        if (finishView != null) {
            finishView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
        if (mRecycleImgThump != null) {
            mRecycleImgThump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    thumpClick();
                }
            });
        }
        if (callView != null) {
            callView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callUs();
                }
            });
        }
        if (call2View != null) {
            call2View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callUs2();
                }
            });
        }
        // Runs after every field and listener is in place, so afterViews can rely on them.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments or no postToEdit key, the field keeps its current value.
        if (args_ != null) {
            if (args_.containsKey(POST_TO_EDIT_ARG)) {
                postToEdit = args_.getBoolean(POST_TO_EDIT_ARG);
            }
        }
    }

    @Override
    protected void postView() {
        // Drops the call while no view exists, that is before onCreateView or after onDestroyView.
        if (!viewDestroyed_) {
            super.postView();
        }
    }

    @Override
    protected void beginUpload() {
        // Runs the parent's beginUpload on the UI thread with zero delay, so the method can be
        // called from any thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                AddPostFragment_.super.beginUpload();
            }
        }, 0L);
    }

    @Override
    protected void prepareImage(final Set<String> mImagesToUpload) {
        // Runs the parent's prepareImage on a background thread; this method returns at once,
        // before preparation finishes.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    AddPostFragment_.super.prepareImage(mImagesToUpload);
                } catch (Throwable e) {
                    // Any throwable is passed to the default uncaught-exception handler, so a
                    // failure is reported as it would be on an ordinary thread instead of staying
                    // inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Builder whose args bundle becomes the fragment's arguments; build creates this subclass but
     * returns it typed as AddPostFragment.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, AddPostFragment> {

        @Override
        public AddPostFragment build() {
            AddPostFragment_ fragment_ = new AddPostFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ postToEdit(boolean postToEdit) {
            // Stored under the same key that injectFragmentArguments_ reads back during onCreate.
            args.putBoolean(POST_TO_EDIT_ARG, postToEdit);
            return this;
        }
    }
}
