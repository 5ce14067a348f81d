/*
 * Adapts KeyModule.provide() into a Dagger Factory that returns the AddImagesScreenViewModel key
 * string. Because the factory holds no fields, create() always returns one shared instance, and
 * get() just calls provide().
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.images;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddImagesScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddImagesScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides turns a null from the @Provides method into an exception rather
    // than returning it.
    return Preconditions.checkNotNullFromProvides(AddImagesScreenViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: INSTANCE is created on the first create() call, not when the outer class loads.
   */
  private static final class InstanceHolder {
    private static final AddImagesScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddImagesScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
