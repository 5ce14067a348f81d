/*
 * Hooks AddImagesScreenViewModel into Hilt's view model lookup with two Dagger modules.
 * BindsModule enters the view model into a string-keyed map under its fully qualified class name.
 * KeyModule adds the identical name to the key set.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.images;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddImagesScreenViewModel_HiltModules {
  /**
   * The private constructor keeps this as a holder for the nested modules only.
   */
  private AddImagesScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.eltaren.dealersApp.jetpack.ui.add_car.screens.images.AddImagesScreenViewModel")
    public abstract ViewModel binds(AddImagesScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Kept equal to the @StringKey on binds() above so the key set entry and the map entry name
      // the same class.
      return "com.eltaren.dealersApp.jetpack.ui.add_car.screens.images.AddImagesScreenViewModel";
    }
  }
}
