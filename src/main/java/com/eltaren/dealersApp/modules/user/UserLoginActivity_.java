/*
 * Connects the login screen to the AndroidAnnotations runtime. It sets the layout, finds views and
 * click targets once the content view exists, and provides builders that start this activity from
 * a context or a fragment. During onCreate its own OnViewChangedNotifier is made the current one,
 * so init_ registers this activity with it; the previous notifier is restored afterwards. Each
 * setContentView override then fires that notifier, which calls onViewChanged to fill the view
 * fields, attach click handlers and run afterViews. Beans are kept in a per-instance map keyed by
 * class.
 */
package com.eltaren.dealersApp.modules.user;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatEditText;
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

public final class UserLoginActivity_
  extends UserLoginActivity
  implements BeanHolder, HasViews, OnViewChangedListener
{

  /**
   * Listeners registered while this notifier is current are called each time one of the
   * setContentView overrides below runs; here that listener is this activity, registered in init_.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

  public void onCreate(Bundle savedInstanceState) {
    // init_ registers with whichever notifier is current. The swap must therefore come before
    // init_, and the restore after super.onCreate; otherwise this activity would be registered
    // elsewhere and never hear about its own views.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set only after the notifier is restored. This call fires onViewChanged, so the
    // view fields and click handlers are in place from this point on, not during super.onCreate.
    setContentView(R.layout.activity_user_login);
  }

  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  /**
   * Each variant notifies only after the superclass has set the new view, so onViewChanged works
   * on the current hierarchy and repeats all its lookups whenever the content is replaced.
   */
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static UserLoginActivity_.IntentBuilder_ intent(Context context) {
    return new UserLoginActivity_.IntentBuilder_(context);
  }

  public static UserLoginActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
    return new UserLoginActivity_.IntentBuilder_(fragment);
  }

  public static UserLoginActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
    return new UserLoginActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  public <T> T getBean(Class<T> beanClass) {
    // Returns null for a class that was never stored. The cast is unchecked, so the caller's type
    // must match what putBean stored under that key.
    return ((T) beans_.get(beanClass));
  }

  @Override
  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // These four casts have no null check; a missing id leaves the field null instead of throwing.
    mViewFlipper = ((ViewFlipper) hasViews.internalFindViewById(R.id.flipper));
    EDT_username = ((AppCompatEditText) hasViews.internalFindViewById(R.id.userphone));
    EDT_userpass = ((AppCompatEditText) hasViews.internalFindViewById(R.id.userpassword));
    mShowPassword = ((ImageView) hasViews.internalFindViewById(R.id.showPass));
    View view_login = hasViews.internalFindViewById(R.id.login);
    View view_forgot = hasViews.internalFindViewById(R.id.forgot);
    View view_register = hasViews.internalFindViewById(R.id.register);
    View view_registerBack = hasViews.internalFindViewById(R.id.registerBack);
    View view_contactUs = hasViews.internalFindViewById(R.id.contactUs);
    View view_btn_call = hasViews.internalFindViewById(R.id.btn_call);
    // Clickable views are optional, and a missing id simply gets no listener. Each handler
    // forwards to the method of the same purpose on this activity.
    if (view_login!= null) {
      view_login.setOnClickListener(new View.OnClickListener() {


      @Override
      public void onClick(View clickedView) {
        UserLoginActivity_.this.clickLogin();
      }

    }
      );
    }
    if (view_forgot!= null) {
      view_forgot.setOnClickListener(new View.OnClickListener() {


      @Override
      public void onClick(View clickedView) {
        UserLoginActivity_.this.clickForgot();
      }

    }
      );
    }
    if (view_register!= null) {
      view_register.setOnClickListener(new View.OnClickListener() {


      @Override
      public void onClick(View clickedView) {
        UserLoginActivity_.this.clickRegister();
      }

    }
      );
    }
    if (view_registerBack!= null) {
      view_registerBack.setOnClickListener(new View.OnClickListener() {


      @Override
      public void onClick(View view) {
        UserLoginActivity_.this.registerBack();
      }

    }
      );
    }
    if (view_contactUs!= null) {
      view_contactUs.setOnClickListener(new View.OnClickListener() {


      @Override
      public void onClick(View clickedView) {
        UserLoginActivity_.this.contactUs();
      }

    }
      );
    }
    if (view_btn_call!= null) {
      view_btn_call.setOnClickListener(new View.OnClickListener() {


      @Override
      public void onClick(View clickedView) {
        UserLoginActivity_.this.callUs();
      }

    }
      );
    }
    // Runs last, after every field and listener above is set, and again after each later
    // setContentView.
    afterViews();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<UserLoginActivity_.IntentBuilder_> {

    /**
     * The matching constructor sets at most one of these two fields. When one is set, the result
     * goes to that fragment instead of its activity, and the fragment's getActivity() serves as
     * the launch context.
     */
    private androidx.fragment.app.Fragment fragmentSupport_;
    private Fragment fragment_;

    public IntentBuilder_(Context context) {
      super(context, UserLoginActivity_.class);
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), UserLoginActivity_.class);
      fragmentSupport_ = fragment;
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), UserLoginActivity_.class);
      fragment_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // The launcher is chosen in this order: support fragment, platform fragment, then the
      // context if it is an Activity. A plain context can only call startActivity, so requestCode
      // is dropped and no result comes back.
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (fragment_!= null) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            Activity activity = ((Activity) context);
            ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
          } else {
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }

  }

}
