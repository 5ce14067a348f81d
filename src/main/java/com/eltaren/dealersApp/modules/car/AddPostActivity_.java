/*
 * Makes AddPostActivity launchable with its layout and extras. onCreate first copies the
 * postToEdit extra into the field, then runs the base onCreate, then sets the layout. Setting the
 * layout calls onViewChanged, which binds imgOk and mTitle, wires both clicks and calls
 * afterViews. The static intent methods return a builder that writes the same extra and starts the
 * screen.
 */
package com.eltaren.dealersApp.modules.car;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

/**
 * Binds the layout, the toolbar's back and OK clicks and the "postToEdit" extra onto
 * AddPostActivity.
 */
public final class AddPostActivity_
  extends Hilt_AddPostActivity_
  implements BeanHolder, HasViews, OnViewChangedListener
{

  /**
   * The builder's postToEdit and injectExtras_ both use this key, so they write and read the same
   * extra.
   */
  public static final String POST_TO_EDIT_EXTRA = "postToEdit";
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Holds one bean per class; putBean replaces an earlier one, and getBean returns null when none
   * was stored.
   */
  private final Map<Class<?> , Object > beans_ = (new HashMap< Class<?> , Object>());

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Views created during the base onCreate report to this activity's notifier; the previous
    // notifier is restored before the layout is set.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // This ends in onViewChanged, so imgOk and mTitle stay null until this line.
    setContentView(R.layout.add_post_activity);
  }

  public <T_VIEW extends View > T_VIEW internalFindViewById(int id) {
    return ((T_VIEW) findViewById(id));
  }

  /**
   * Runs before super.onCreate, so postToEdit already holds the extra's value when the base
   * onCreate runs.
   */
  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras_();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Each setContentView overload notifies listeners, so the views are bound again whenever the
    // content is replaced.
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

  public static AddPostActivity_ .IntentBuilder_ intent(Context context) {
    return (new AddPostActivity_ .IntentBuilder_(context));
  }

  public static AddPostActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
    return (new AddPostActivity_ .IntentBuilder_(supportFragment));
  }

  @Override
  public <T_BEAN extends Object > T_BEAN getBean(Class<T_BEAN> beanClass) {
    return ((T_BEAN)(beans_.get(beanClass)));
  }

  @Override
  public <T_BEAN extends Object > void putBean(Class<T_BEAN> beanClass, T_BEAN bean) {
    beans_.put(beanClass, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    this.imgOk = hasViews.internalFindViewById(R.id.imgOk);
    this.mTitle = hasViews.internalFindViewById(R.id.TXT_title);
    View view_IMG_back = hasViews.internalFindViewById(R.id.IMG_back);
    // The back click is wired only when the layout contains that view.
    if (view_IMG_back!= null) {
      view_IMG_back.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          back();
        }
      });
    }
    // The OK click is wired only when imgOk was found.
    if (this.imgOk!= null) {
      this.imgOk.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ok();
        }
      });
    }
    // Runs after the fields are bound, so initialisation can use them.
    afterViews();
  }

  /**
   * With no extras, or without the key, postToEdit keeps its current value, which is false on a
   * fresh instance.
   */
  private void injectExtras_() {
    Bundle extras_ = this.getIntent().getExtras();
    if (extras_!= null) {
      if (extras_.containsKey(POST_TO_EDIT_EXTRA)) {
        this.postToEdit = extras_.getBoolean(POST_TO_EDIT_EXTRA);
      }
    }
  }

  /**
   * Reading the extra again lets a new intent change postToEdit; only the field changes here, and
   * views already shown are not touched.
   */
  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    injectExtras_();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<AddPostActivity_ .IntentBuilder_>
  {

    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, AddPostActivity_ .class);
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), AddPostActivity_ .class);
      fragmentSupport_ = fragment;
    }

    /**
     * A support fragment takes priority, then an Activity context. A plain context can only start
     * the screen, so the request code is dropped and no result comes back. The fragment path
     * passes no launch options.
     */
    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else if (context instanceof Activity) {
        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
      } else {
        context.startActivity(intent, lastOptions);
      }
      return new PostActivityStarter(context);
    }

    /**
     * Returns the builder for chaining, as in AddPostActivity_.intent(context).postToEdit(true)
     * followed by start.
     */
    public AddPostActivity_ .IntentBuilder_ postToEdit(boolean postToEdit) {
      return ((AddPostActivity_ .IntentBuilder_) super.extra(POST_TO_EDIT_EXTRA, postToEdit));
    }
  }
}
