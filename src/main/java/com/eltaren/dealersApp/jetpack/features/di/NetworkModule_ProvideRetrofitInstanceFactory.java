/*
 * Supplies a Retrofit instance for dependency injection. get() takes a base URL and an
 * OkHttpClient from its two providers and passes them to NetworkModule's provideRetrofitInstance.
 * The factory keeps no instance, so each get() call goes through the module again. create only
 * wraps the constructor.
 */
package com.eltaren.dealersApp.jetpack.features.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideRetrofitInstanceFactory implements Factory<Retrofit> {
  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofitInstanceFactory(Provider<String> baseUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are queried on every call, base URL first, then the client.
    return provideRetrofitInstance(baseUrlProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitInstanceFactory create(
      Provider<String> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitInstanceFactory(baseUrlProvider, okHttpClientProvider);
  }

  public static Retrofit provideRetrofitInstance(String baseUrl, OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // consumers never receive a null Retrofit.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitInstance(baseUrl, okHttpClient));
  }
}
