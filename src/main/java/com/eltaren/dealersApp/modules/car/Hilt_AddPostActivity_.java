/*
 * Performs Hilt field injection for AddPostActivity_ once a context is available: the constructor
 * registers a context-available listener whose callback calls inject.
 */
package com.eltaren.dealersApp.modules.car;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_AddPostActivity_ extends AddPostActivity {

  private boolean injected = false;

  Hilt_AddPostActivity_() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag makes injection run at most once, even if inject is reached again through the
    // listener or a direct call.
    if (!injected) {
        injected = true;
      ((AddPostActivity__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectAddPostActivity_(UnsafeCasts.<AddPostActivity_>unsafeCast(this));
    }
  }
}
