/*
 * Registers AddCarInfoScreenViewModel with Hilt's view model map through two Dagger modules.
 * BindsModule files the view model under its fully qualified class name. KeyModule adds that same
 * name to the key set, keeping the two in step.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.info;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddCarInfoScreenViewModel_HiltModules {
  /**
   * Exists only to group the nested modules; the private constructor blocks instantiation.
   */
  private AddCarInfoScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.eltaren.dealersApp.jetpack.ui.add_car.screens.info.AddCarInfoScreenViewModel")
    public abstract ViewModel binds(AddCarInfoScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Has to match the @StringKey on binds() above exactly, since this entry names the same map
      // entry.
      return "com.eltaren.dealersApp.jetpack.ui.add_car.screens.info.AddCarInfoScreenViewModel";
    }
  }
}
