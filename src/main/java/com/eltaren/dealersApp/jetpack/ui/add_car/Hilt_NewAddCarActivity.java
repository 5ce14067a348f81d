/*
 * Hilt support base for NewAddCarActivity: the constructor registers a context-available listener,
 * and when it fires, inject() casts the lazily created activity component to
 * NewAddCarActivity_GeneratedInjector and fills the activity's fields. The injected flag keeps
 * that to once per instance.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Gives NewAddCarActivity its activity component, runs field injection once the activity's
 * context is available, and builds its @HiltViewModel view models through Hilt's factory.
 */
public abstract class Hilt_NewAddCarActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile, paired with the lock, lets the double-checked creation in componentManager() hand a
   * fully built manager to any thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so any later inject() call on this instance does nothing.
   */
  private boolean injected = false;

  Hilt_NewAddCarActivity() {
    super();
    _initHiltInternal();
  }

  /**
   * ComponentActivity dispatches this listener during its own onCreate, so fields are ready before
   * code after super.onCreate() in the subclass.
   */
  private void _initHiltInternal() {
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

  /**
   * Only componentManager() calls this, and only while the field is still null.
   */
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

  protected void inject() {
    if (!injected) {
      injected = true;
      ((NewAddCarActivity_GeneratedInjector) this.generatedComponent()).injectNewAddCarActivity(UnsafeCasts.<NewAddCarActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so @HiltViewModel classes are built by Hilt and other view models
    // fall back to the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
