/*
 * Wraps KeyModule.provide() as a stateless Dagger Factory for the view model's key string. get()
 * and provide() return the same value. create() always hands back one shared instance kept in a
 * holder class.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewAddCarActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewAddCarActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so this never returns
    // a null key.
    return Preconditions.checkNotNullFromProvides(NewAddCarActivityViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building INSTANCE until create() first reads it, following JVM
   * class-initialization rules.
   */
  private static final class InstanceHolder {
    private static final NewAddCarActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewAddCarActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
