/*
 * Registers NewAddCarActivityViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the view model into a map keyed by its fully qualified class name. KeyModule
 * adds that same string to a key set, so the set entry names the map entry.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewAddCarActivityViewModel_HiltModules {
  /**
   * Only holds the two nested modules; the private constructor stops instances from being made.
   */
  private NewAddCarActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.eltaren.dealersApp.jetpack.ui.add_car.NewAddCarActivityViewModel")
    public abstract ViewModel binds(NewAddCarActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the @StringKey on binds() above, because this string pairs the key
      // set entry with that map entry.
      return "com.eltaren.dealersApp.jetpack.ui.add_car.NewAddCarActivityViewModel";
    }
  }
}
