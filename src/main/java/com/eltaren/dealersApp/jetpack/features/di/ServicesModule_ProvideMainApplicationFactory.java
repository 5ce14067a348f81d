/*
 * Holds a Provider for the Hilt-bound Application. Each get() fetches the Application, passes it
 * through the module's cast, and checks the result is not null before returning it. The static
 * create() makes a new factory around a given provider, and provideMainApplication can be called
 * without one.
 */
package com.eltaren.dealersApp.jetpack.features.di;

import android.app.Application;

import com.eltaren.dealersApp.modules.app.MainApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that gives the Application bound by Hilt as MainApplication.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicesModule_ProvideMainApplicationFactory implements Factory<MainApplication> {
  // Read on each get(), never cached here.
  private final Provider<Application> applicationProvider;

  public ServicesModule_ProvideMainApplicationFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MainApplication get() {
    // Calls the provider on each get(); any caching is the provider's.
    return provideMainApplication(applicationProvider.get());
  }

  public static ServicesModule_ProvideMainApplicationFactory create(
      Provider<Application> applicationProvider) {
    return new ServicesModule_ProvideMainApplicationFactory(applicationProvider);
  }

  public static MainApplication provideMainApplication(Application application) {
    // The module's cast throws ClassCastException if the bound Application is not a
    // MainApplication.
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideMainApplication(application));
  }
}
