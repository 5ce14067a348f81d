/*
 * Subclass that wires up FragmentHolderActivity's annotated members at runtime. onCreate reads the
 * intent extras into the fields, then sets the layout. Each setContentView overload notifies
 * onViewChanged, which looks up the title view, attaches the back click handler and calls
 * afterViews. IntentBuilder_ writes the same extra keys into a launch intent and starts the
 * activity from a context, a framework fragment or a support fragment. The reading and writing
 * sides must agree on those keys.
 */
package com.eltaren.dealersApp.modules.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.models.SearchData;
import com.eltaren.dealersApp.models.TActions;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FragmentHolderActivity_ extends FragmentHolderActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * These keys must match the strings used in injectExtras_ and in IntentBuilder_. Renaming one
     * side alone makes that extra silently disappear.
     */
    public static final String M_ACTIONS_EXTRA = "mActions";
    public static final String M_PARAMS_EXTRA = "mParams";
    public static final String M_TYPE_EXTRA = "mType";
    public static final String PARAM_SEARCH_EXTRA = "paramSearch";
    public static final String POST_CREATED_ID_EXTRA = "postCreatedID";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds one bean per class for getBean and putBean.
     */
    private final Map<Class<?> , Object> beans_ = (new HashMap());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is swapped in while init_ and super.onCreate run, so the
        // listener registered in init_ attaches to it. The previous notifier is restored
        // afterwards so other components are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are injected before super.onCreate, so the fields are already set when the base
        // class's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last. Through the overridden setContentView this fires onViewChanged,
        // so views are bound at the end of onCreate.
        setContentView(R.layout.activity_holder_fragment);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which is onViewChangedNotifier_ because of
        // the swap in onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // All three overloads notify, so views are looked up again and afterViews runs again
        // whenever the content view is replaced.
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

    public static FragmentHolderActivity_.IntentBuilder_ intent(Context context) {
        return new FragmentHolderActivity_.IntentBuilder_(context);
    }

    public static FragmentHolderActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new FragmentHolderActivity_.IntentBuilder_(fragment);
    }

    public static FragmentHolderActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new FragmentHolderActivity_.IntentBuilder_(fragment);
    }

    @Override
    public <T extends Object> T getBean(Class<T> beanClass) {
        // Returns null when no bean has been put for the class. The cast is unchecked.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T extends Object> void putBean(Class<T> beanClass, T bean) {
        // Putting a second bean for the same class replaces the first.
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mTitle = ((TextView) hasViews.internalFindViewById(R.id.TXT_title));
        View view = hasViews.internalFindViewById(R.id.IMG_back);
        // The click handler is attached only if the layout contains IMG_back.
        if (view!= (null)) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FragmentHolderActivity_.this.back();
                }
            });
        }
        // afterViews runs after mTitle and the click handler are bound.
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // Any key that is absent leaves its field at the Java default: null for the objects and 0
        // for postCreatedID.
        if (extras_!= (null)) {
            if (extras_.containsKey("paramSearch")) {
                paramSearch = ((SearchData)(extras_.getSerializable("paramSearch")));
            }
            if (extras_.containsKey("mActions")) {
                mActions = ((TActions)(extras_.getSerializable("mActions")));
            }
            if (extras_.containsKey("postCreatedID")) {
                // Read with getLong to match the long overload used by the builder's
                // postCreatedID.
                postCreatedID = extras_.getLong("postCreatedID");
            }
            if (extras_.containsKey("mType")) {
                mType = ((Navigation.Page) extras_.getSerializable("mType"));
            }
            if (extras_.containsKey("mParams")) {
                // The map arrives through getSerializable, so its values must have been
                // Serializable when it was put.
                mParams = ((HashMap<String,Object>)(extras_.getSerializable("mParams")));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Replacing the intent refreshes the fields from the new extras. Nothing here rebuilds the
        // views or the fragment.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<FragmentHolderActivity_.IntentBuilder_>
    {

        /**
         * Only one of these is set, depending on which constructor was used. Both stay null for
         * the Context constructor.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, FragmentHolderActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as the context, so the fragment must be attached
            // when the builder is created.
            super(fragment.getActivity(), FragmentHolderActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), FragmentHolderActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment is checked first, then the framework fragment, then an Activity
            // context. This way the result goes back to the fragment when the builder was made
            // from one.
            if (fragmentSupport_!= (null)) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= (null)) {
                    // This branch passes lastOptions, while the support-fragment call above passes
                    // no options bundle.
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so
                        // requestCode is not used on this path.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public FragmentHolderActivity_.IntentBuilder_ paramSearch(SearchData paramSearch) {
            // Each setter stores one extra under its key and returns the builder, so calls can be
            // chained before starting.
            return ((FragmentHolderActivity_.IntentBuilder_) super.extra("paramSearch", paramSearch));
        }

        public FragmentHolderActivity_.IntentBuilder_ mActions(TActions mActions) {
            return ((FragmentHolderActivity_.IntentBuilder_) super.extra("mActions", mActions));
        }

        public FragmentHolderActivity_.IntentBuilder_ postCreatedID(long postCreatedID) {
            return ((FragmentHolderActivity_.IntentBuilder_) super.extra("postCreatedID", postCreatedID));
        }

        public FragmentHolderActivity_.IntentBuilder_ mType(Navigation.Page mType) {
            return ((FragmentHolderActivity_.IntentBuilder_) super.extra("mType", mType));
        }

        public FragmentHolderActivity_.IntentBuilder_ mParams(HashMap<String,Object> mParams) {
            return ((FragmentHolderActivity_.IntentBuilder_) super.extra("mParams", mParams));
        }

    }
}
