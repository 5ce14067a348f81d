/*
 * Subclass of PhonesManagerActivity that sets the phones layout, binds the recycler and the add
 * and back buttons, and routes activity results. As in MapActivity_, init_ registers this activity
 * with the notifier and setContentView fires onViewChanged, which assigns mRecycle, attaches click
 * handlers and calls afterViews. onActivityResult sends request code 1221, the one addPhone uses,
 * to onResult. IntentBuilder_ starts the screen from a support fragment, a framework fragment or a
 * context, in that order of preference.
 */
package com.eltaren.dealersApp.modules.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.eltaren.dealersApp.MyRecycleView.MyRecyclerView;
import com.eltaren.dealersApp.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PhonesManagerActivity_
  extends PhonesManagerActivity
  implements BeanHolder, HasViews, OnViewChangedListener
{

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?> , Object > beans_ = (new HashMap< Class<?> , Object>());

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swapping in this activity's notifier around init_ and super.onCreate makes the listener
    // registration land on the instance notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    // The earlier notifier is restored before the layout is set; binding still happens because
    // setContentView notifies the instance field.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_phones_manager);
  }

  @SuppressLint("WrongViewCast")
  public <T_VIEW extends View > T_VIEW internalFindViewById(int id) {
    return ((T_VIEW) findViewById(id));
  }

  private void init_(Bundle savedInstanceState) {
    // No extras are injected; this screen takes no launch parameters.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Every overload notifies, so each time content is set mRecycle and the buttons are rebound
    // and afterViews runs again.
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

  public static PhonesManagerActivity_ .IntentBuilder_ intent(Context context) {
    return (new PhonesManagerActivity_ .IntentBuilder_(context));
  }

  public static PhonesManagerActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
    return (new PhonesManagerActivity_ .IntentBuilder_(fragment));
  }

  public static PhonesManagerActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
    return (new PhonesManagerActivity_ .IntentBuilder_(supportFragment));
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
    // If the layout lacks recycler_view, mRecycle becomes null, a case onRequestComplete guards
    // against.
    mRecycle = ((MyRecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
    View view_addPhone = hasViews.internalFindViewById(R.id.addPhone);
    View view_IMG_back = hasViews.internalFindViewById(R.id.IMG_back);
    // Missing buttons are skipped rather than failing.
    if (view_addPhone!= null) {
      view_addPhone.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          addPhone();
        }

      }
      );
    }
    if (view_IMG_back!= null) {
      view_IMG_back.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          back();
        }

      }
      );
    }
    // afterViews runs last, once mRecycle is assigned.
    afterViews();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // super runs first for every request code; only 1221 reaches onResult, and other codes fall
    // through the switch.
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case  1221 :
        onResult(resultCode);
        break;
    }
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<PhonesManagerActivity_ .IntentBuilder_>
  {

    private Fragment fragment_;
    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, PhonesManagerActivity_ .class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), PhonesManagerActivity_ .class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), PhonesManagerActivity_ .class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (fragmentSupport_!= null) {
        // Both fragment paths start the screen through the fragment, so that fragment receives the
        // result.
        fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
      } else {
        if (fragment_!= null) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            // A non-Activity context cannot get a result back, so the request code is not used
            // here.
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }

  }

}
