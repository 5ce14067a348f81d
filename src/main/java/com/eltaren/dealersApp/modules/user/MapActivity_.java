/*
 * Subclass of MapActivity that binds the layout, click handler and launch extras, and offers a
 * builder for starting the map screen. onCreate installs its own view-change notifier while init_
 * registers this activity as listener and copies the "mLocation" extra into mLocation, then
 * restores the previous notifier and sets the layout. Each setContentView overload fires the
 * notifier, whose onViewChanged hooks the send button to sendBtn and then runs afterViews.
 * IntentBuilder_ carries the location extra and picks a support fragment, a framework fragment or
 * the context to start the activity.
 */
package com.eltaren.dealersApp.modules.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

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

public final class MapActivity_
  extends MapActivity
  implements BeanHolder, HasViews, OnViewChangedListener
{

  /**
   * Holds the listener registered in init_; setContentView notifies it so views are bound right
   * after the layout exists.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Per-activity store behind getBean and putBean, keyed by class; a later put under the same
   * class replaces the earlier object.
   */
  private final Map<Class<?> , Object > beans_ = (new HashMap< Class<?> , Object>());

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The swap wraps init_ and super.onCreate so registerOnViewChangedListener attaches this
    // activity to its own notifier rather than the one current before.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Restoring the earlier notifier puts the static slot back as it was; the instance field still
    // holds this activity's listener.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set after the restore but still triggers onViewChanged, because the overridden
    // setContentView notifies the instance notifier directly.
    setContentView(R.layout.activity_map);
  }

  @SuppressLint("WrongViewCast")
  public <T_VIEW extends View > T_VIEW internalFindViewById(int id) {
    // The cast is unchecked, so a mismatched view type fails with ClassCastException where the
    // result is assigned; an unknown id yields null.
    return ((T_VIEW) findViewById(id));
  }

  private void init_(Bundle savedInstanceState) {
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

  public static MapActivity_ .IntentBuilder_ intent(Context context) {
    return (new MapActivity_ .IntentBuilder_(context));
  }

  public static MapActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
    return (new MapActivity_ .IntentBuilder_(fragment));
  }

  public static MapActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
    return (new MapActivity_ .IntentBuilder_(supportFragment));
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
    // A layout without sendBtn gets no click handler, since the null check skips binding.
    View view_sendBtn = hasViews.internalFindViewById(R.id.sendBtn);
    if (view_sendBtn!= null) {
      view_sendBtn.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          sendBtn();
        }

      }
      );
    }
    // afterViews runs only after the button is bound, so setup there can rely on the views being
    // present.
    afterViews();
  }

  private void injectExtras_() {
    // With no extras or no "mLocation" key, mLocation keeps its current value, which is null on
    // first creation.
    Bundle extras_ = this.getIntent().getExtras();
    if (extras_!= null) {
      if (extras_.containsKey("mLocation")) {
        this.mLocation = ((Location) extras_.getParcelable("mLocation"));
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // A replacement intent re-reads the extras so mLocation follows the latest launch.
    injectExtras_();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<MapActivity_ .IntentBuilder_>
  {

    private Fragment fragment_;
    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, MapActivity_ .class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), MapActivity_ .class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), MapActivity_ .class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // A support fragment is tried first, then a framework fragment, then an Activity context, so
      // the result goes back to whichever started the screen.
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (fragment_!= null) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            // A plain Context cannot receive results, so it starts the screen normally and the
            // request code goes unused.
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }

    public MapActivity_ .IntentBuilder_ mLocation(Location mLocation) {
      // Stores the location under "mLocation", the exact key injectExtras_ reads.
      return ((MapActivity_ .IntentBuilder_) super.extra("mLocation", mLocation));
    }

  }

}
