/*
 * Binds SettingAllFragment to its layout through AndroidAnnotations. onCreate registers the
 * fragment with its own OnViewChangedNotifier, and onCreateView inflates fragment_setting_all
 * unless the parent already returns a view. onViewCreated then fires onViewChanged, which looks up
 * the logo and title, wires the four buttons to the parent's methods and only then calls
 * afterViews. onDestroyView clears the view references and sets viewDestroyed_, which makes
 * postView return early. builder() makes new instances carrying the given arguments.
 */
package com.eltaren.dealersApp.modules.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltaren.dealersApp.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingAllFragment_ extends SettingAllFragment
        implements HasViews, OnViewChangedListener, BeanHolder  {


    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Starts true and is false only between onCreateView and onDestroyView. It is volatile, so a
     * read on another thread sees the latest write.
     */
    private volatile boolean viewDestroyed_ = true;
    private final 	Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped for this instance's own while init_ runs, so the
        // listener registers on it. The previous notifier is put back after super.onCreate.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView. The unchecked cast only fails
        // when the caller uses the view as a different type.
        return (contentView_ == null ? null : (T)contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the parent takes priority. The layout is inflated with attachToRoot
        // false only when the parent returns null, since the fragment manager adds the view
        // itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_setting_all, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The references are cleared so the destroyed view hierarchy is not kept. Callbacks that
        // arrive later see null fields.
        contentView_ = null;
        this.mImageView = null;
        this.title = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on each view creation, so a recreated view gets its references and listeners back
        // and afterViews requests the info again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }


    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> aClass) {
        // The cast is unchecked, and a class with no stored bean gives null.
        return (T)beans_.get(aClass);
    }

    @Override
    public <T> void putBean(Class<T> aClass, T t) {
        beans_.put(aClass, t);
    }


    @Override
    public void onViewChanged(HasViews hasViews) {
        this.mImageView = ((ImageView) hasViews.internalFindViewById(R.id.icon));
        this.title = ((TextView) hasViews.internalFindViewById(R.id.title));
        View view_settings_bids = hasViews.internalFindViewById(R.id.btn_settings_bids);
        View view_settigns = hasViews.internalFindViewById(R.id.btn_settings);
        View view_phones = hasViews.internalFindViewById(R.id.btn_phones);
        View view_updateImg = hasViews.internalFindViewById(R.id.updateImg);

        // A missing button id gives null, and that button's listener is simply skipped.
        if (view_settings_bids != null) {
            view_settings_bids.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SettingAllFragment_.this.settignsBids();
                }
            });
        } if (view_settigns != null) {
            view_settigns.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SettingAllFragment_.this.settigns();
                }
            });
        } if (view_phones != null) {
            view_phones.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SettingAllFragment_.this.phones();
                }
            });
        } if (view_updateImg != null) {
            view_updateImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SettingAllFragment_.this.galleryClick();
                }
            });
        }

        // Runs last, so the fields and listeners are in place before the info request starts.
        afterViews();

    }

    @Override
    protected void postView() {
        // While no view exists, the parent's postView does not run.
        if(viewDestroyed_) {
            return;
        }
        super.postView();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, SettingAllFragment> {

        @Override
        public SettingAllFragment build() {
            SettingAllFragment_ fragment_ = new SettingAllFragment_();
            // args is the bundle filled through the inherited builder methods.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
