/*
 * Supplies an AddPostApi by passing the Retrofit from its provider to ServicesModule's
 * provideConfigApi. No result is kept, so each get() call repeats both steps. create only wraps
 * the constructor.
 */
package com.eltaren.dealersApp.jetpack.features.di;

import com.eltaren.dealersApp.jetpack.features.data.remote.AddPostApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicesModule_ProvideConfigApiFactory implements Factory<AddPostApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ServicesModule_ProvideConfigApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AddPostApi get() {
    return provideConfigApi(retrofitProvider.get());
  }

  public static ServicesModule_ProvideConfigApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServicesModule_ProvideConfigApiFactory(retrofitProvider);
  }

  public static AddPostApi provideConfigApi(Retrofit retrofit) {
    // The module's result is checked for null before it is returned.
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideConfigApi(retrofit));
  }
}
