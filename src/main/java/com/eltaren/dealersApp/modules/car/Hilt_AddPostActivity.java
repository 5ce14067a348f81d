/*
 * Supplies AddPostActivity with its Hilt activity component and fills its fields. The constructor
 * registers a context-available listener, so injection runs once the context is ready, and the
 * injected flag keeps it to a single run. The component manager is created lazily and then shared,
 * and the default ViewModel factory is wrapped so ViewModels can come from the component.
 */
package com.eltaren.dealersApp.modules.car;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.eltaren.dealersApp.modules.app.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Gives AddPostActivity its activity component and runs field injection once, when the
 * activity's context becomes available.
 */
public abstract class Hilt_AddPostActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile together with the lock gives double-checked creation, so threads that race here all
   * get the same manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so a repeated call does nothing.
   */
  private boolean injected = false;

  Hilt_AddPostActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor so the listener exists before the activity's context becomes
    // available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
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
   * Protected and not final, so a subclass can replace how injection is done.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AddPostActivity_GeneratedInjector) this.generatedComponent()).injectAddPostActivity(UnsafeCasts.<AddPostActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the base factory, which stays the fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
