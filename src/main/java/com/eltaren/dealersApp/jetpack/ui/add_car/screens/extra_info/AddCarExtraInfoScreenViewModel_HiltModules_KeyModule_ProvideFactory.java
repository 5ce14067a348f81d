/*
 * Exposes the AddCarExtraInfoScreenViewModel key string from KeyModule as a Dagger Factory. The
 * factory has no state, so create() always returns one shared instance. get() delegates to the
 * static provide().
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.extra_info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddCarExtraInfoScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddCarExtraInfoScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null return from KeyModule.provide() with an exception instead of passing null
    // into the key set.
    return Preconditions.checkNotNullFromProvides(AddCarExtraInfoScreenViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built lazily, when create() first loads this nested class.
   */
  private static final class InstanceHolder {
    private static final AddCarExtraInfoScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddCarExtraInfoScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
