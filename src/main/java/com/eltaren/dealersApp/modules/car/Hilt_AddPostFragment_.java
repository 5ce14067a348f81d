/*
 * inject() reaches the component by casting this fragment to GeneratedComponentManagerHolder. It
 * uses that component as the AddPostFragment__GeneratedInjector entry point and passes itself in
 * as an AddPostFragment_.
 */
package com.eltaren.dealersApp.modules.car;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Runs field injection of AddPostFragment_ once, through its own entry point.
 */
abstract class Hilt_AddPostFragment_ extends AddPostFragment {

  private boolean injected = false;

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so any later call does nothing.
      injected = true;
      ((AddPostFragment__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectAddPostFragment_(UnsafeCasts.<AddPostFragment_>unsafeCast(this));
    }
  }
}
