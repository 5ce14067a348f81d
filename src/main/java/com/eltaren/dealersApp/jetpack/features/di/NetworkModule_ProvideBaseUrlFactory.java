/*
 * create() hands out one shared factory held in a lazily loaded class. get() goes through the
 * static provideBaseUrl, which calls the module and checks the result is not null.
 */
package com.eltaren.dealersApp.jetpack.features.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the @Named("BASE_URL") String; the module reads ApiConstants on every get().
 */
public final class NetworkModule_ProvideBaseUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return provideBaseUrl();
  }

  public static NetworkModule_ProvideBaseUrlFactory create() {
    // InstanceHolder is loaded on first use, so the shared factory is made once, without locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provideBaseUrl() {
    // checkNotNullFromProvides throws if the module ever returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBaseUrl());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideBaseUrlFactory INSTANCE = new NetworkModule_ProvideBaseUrlFactory();
  }
}
