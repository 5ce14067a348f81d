/*
 * Adds view binding, click wiring and a launch builder to SettingActivity through
 * AndroidAnnotations. onCreate registers this activity with a fresh notifier, runs the base
 * onCreate, then sets the settings layout. That setContentView call fires onViewChanged, which
 * looks up the form views, attaches the send, back, OK and location clicks and then calls
 * afterViews. No extras are read, and the builder has no extra setters of its own.
 */
package com.eltaren.dealersApp.modules.user;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

public final class SettingActivity_
  extends SettingActivity
  implements BeanHolder, HasViews, OnViewChangedListener
{

  /**
   * Per-instance notifier that collects the listeners registered during creation; each
   * setContentView overload fires it.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Bean store keyed by class: at most one object per type, and putBean replaces any earlier
   * entry.
   */
  private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swapping the notifier before init_ makes the registration there land on this instance's
    // notifier; the previous one is restored after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout last runs onViewChanged, so the view fields that SettingActivity uses are
    // null until this line.
    setContentView(R.layout.activity_setting);
  }

  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    // The unchecked cast fails with ClassCastException where the result is assigned if the view
    // type is wrong; an id absent from the layout yields null.
    return ((T) findViewById(id));
  }

  private void init_(Bundle savedInstanceState) {
    // The registration goes to whichever notifier is current, which onCreate has just set to this
    // instance's.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static SettingActivity_ .IntentBuilder_ intent(Context context) {
    return new SettingActivity_ .IntentBuilder_(context);
  }

  public static SettingActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
    return new SettingActivity_ .IntentBuilder_(fragment);
  }

  public static SettingActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
    return new SettingActivity_ .IntentBuilder_(supportFragment);
  }

  @SuppressWarnings("unchecked")
  public <T> T getBean(Class<T> clazz) {
    return ((T) beans_.get(clazz));
  }

  @SuppressWarnings("unchecked")
  public <T> void putBean(Class<T> clazz, T bean) {
    beans_.put(clazz, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Sets the fields that SettingActivity reads throughout; an id absent from the layout leaves
    // its field null.
    mEmail = ((EditText) hasViews.internalFindViewById(R.id.email));
    mPassword = ((EditText) hasViews.internalFindViewById(R.id.pass));
    mShowPassword = ((ImageView) hasViews.internalFindViewById(R.id.showPass));
    mAddress = ((EditText) hasViews.internalFindViewById(R.id.address));
    mDetails = ((EditText) hasViews.internalFindViewById(R.id.details));
    mLoadingView = ((View) hasViews.internalFindViewById(R.id.loadingView));
    loading = ((ProgressBar) hasViews.internalFindViewById(R.id.loading));
    mError = ((TextView) hasViews.internalFindViewById(R.id.error));
    View view_sendBtn = hasViews.internalFindViewById(R.id.sendBtn);
    View view_IMG_back = hasViews.internalFindViewById(R.id.IMG_back);
    // Both the send button and this OK image lead to submit, the OK image through okClick.
    View view_imgOk = hasViews.internalFindViewById(R.id.imgOk);
    View view_updateLocation = hasViews.internalFindViewById(R.id.updateLocation);
    // Each listener is attached only if its view exists in the layout.
    if (view_sendBtn!= null) {
      view_sendBtn.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          SettingActivity_.this.submit();
        }

      }
      );
    }
    if (view_IMG_back!= null) {
      view_IMG_back.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          SettingActivity_.this.back();
        }

      }
      );
    }
    if (view_imgOk!= null) {
      view_imgOk.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          SettingActivity_.this.okClick();
        }

      }
      );
    }
    if (view_updateLocation!= null) {
      view_updateLocation.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          SettingActivity_.this.updateLocation();
        }

      }
      );
    }
    // Called last so afterViews sees every field and listener set above.
    afterViews();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<SettingActivity_.IntentBuilder_>
  {

    private android.app.Fragment fragment_;
    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, SettingActivity_.class);
    }

    public IntentBuilder_(android.app.Fragment fragment) {
      super(fragment.getActivity(), SettingActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), SettingActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Launcher order is support fragment, platform fragment, then activity. A context that is
      // not an Activity uses a plain startActivity, so requestCode is dropped and no result comes
      // back.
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
