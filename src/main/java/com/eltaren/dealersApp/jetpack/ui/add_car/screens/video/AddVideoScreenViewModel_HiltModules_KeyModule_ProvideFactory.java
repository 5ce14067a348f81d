/*
 * Supplies KeyModule's view model key string to Dagger through one shared factory, which the
 * holder class creates the first time create is used.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddVideoScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddVideoScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if KeyModule.provide returns null, instead of handing null to
    // the key set.
    return Preconditions.checkNotNullFromProvides(AddVideoScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddVideoScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddVideoScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
