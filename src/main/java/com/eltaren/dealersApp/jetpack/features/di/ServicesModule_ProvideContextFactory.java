/*
 * Supplies a Context by passing the MainApplication from its provider to ServicesModule's
 * provideContext. Nothing is cached, so each get() call repeats the lookup. create only wraps the
 * constructor.
 */
package com.eltaren.dealersApp.jetpack.features.di;

import android.content.Context;

import com.eltaren.dealersApp.modules.app.MainApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicesModule_ProvideContextFactory implements Factory<Context> {
  private final Provider<MainApplication> applicationProvider;

  public ServicesModule_ProvideContextFactory(Provider<MainApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(applicationProvider.get());
  }

  public static ServicesModule_ProvideContextFactory create(
      Provider<MainApplication> applicationProvider) {
    return new ServicesModule_ProvideContextFactory(applicationProvider);
  }

  public static Context provideContext(MainApplication application) {
    // checkNotNullFromProvides throws if the module returns null, so consumers never receive a
    // null Context.
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideContext(application));
  }
}
