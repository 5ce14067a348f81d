/*
 * Supplies AddPostFragment with a fragment component and fills its fields. Injection waits for
 * onAttach, and the injected flag keeps it to one run even when the fragment is attached again.
 * The component manager is built lazily under double-checked locking and then shared, and the
 * default ViewModel factory is wrapped the same way as in the activity.
 */
package com.eltaren.dealersApp.modules.car;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.eltaren.dealersApp.modules.app.base.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Gives AddPostFragment its fragment component (a child of its Hilt activity's component) and
 * injects its fields once, when it is attached.
 */
public abstract class Hilt_AddPostFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Nothing is injected here; injection needs the host, which exists only from onAttach on.
   */
  Hilt_AddPostFragment() {
    super();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // super.onAttach comes first, so the fragment is attached to its host before inject() reaches
    // the component.
    super.onAttach(context);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile field plus the lock make creation happen once, even if threads race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * onAttach can run again after a detach; the flag stops a second injection.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AddPostFragment_GeneratedInjector) this.generatedComponent()).injectAddPostFragment(UnsafeCasts.<AddPostFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Falls back to the base factory for ViewModels the component does not provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
