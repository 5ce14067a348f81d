/*
 * Registers AddVideoScreenViewModel with Hilt's view model lookup. BindsModule puts the instance
 * into the ViewModel map under its fully qualified class name, and KeyModule adds that same name
 * to the key set.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.video;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddVideoScreenViewModel_HiltModules {
  private AddVideoScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.eltaren.dealersApp.jetpack.ui.add_car.screens.video.AddVideoScreenViewModel")
    public abstract ViewModel binds(AddVideoScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey on binds character for character, because this set entry and that
      // map key name the same view model.
      return "com.eltaren.dealersApp.jetpack.ui.add_car.screens.video.AddVideoScreenViewModel";
    }
  }
}
