/*
 * Makes AddCarExtraInfoScreenViewModel reachable through Hilt's view model map using a pair of
 * Dagger modules. BindsModule maps the class's fully qualified name to the view model. KeyModule
 * contributes that same name to the key set. The two strings match character for character.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.extra_info;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddCarExtraInfoScreenViewModel_HiltModules {
  /**
   * Serves only as a container for the nested modules, so it cannot be instantiated.
   */
  private AddCarExtraInfoScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.eltaren.dealersApp.jetpack.ui.add_car.screens.extra_info.AddCarExtraInfoScreenViewModel")
    public abstract ViewModel binds(AddCarExtraInfoScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must equal the @StringKey on binds() above so that the key set and the map refer to
      // the same view model.
      return "com.eltaren.dealersApp.jetpack.ui.add_car.screens.extra_info.AddCarExtraInfoScreenViewModel";
    }
  }
}
