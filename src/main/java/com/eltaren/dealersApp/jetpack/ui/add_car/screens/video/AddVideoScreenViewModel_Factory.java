/*
 * Builds AddVideoScreenViewModel instances for Dagger from three providers: a Context, a String
 * base URL and an AddPostRepository. The injector keeps one factory made by create and calls get
 * whenever it needs a view model. Each get reads every provider again and passes the three values,
 * in that order, to newInstance.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.video;

import android.content.Context;

import com.eltaren.dealersApp.jetpack.features.data.repository.add_post.AddPostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddVideoScreenViewModel_Factory implements Factory<AddVideoScreenViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<String> baseURLProvider;

  private final Provider<AddPostRepository> repositoryProvider;

  public AddVideoScreenViewModel_Factory(Provider<Context> contextProvider,
      Provider<String> baseURLProvider, Provider<AddPostRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.baseURLProvider = baseURLProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddVideoScreenViewModel get() {
    // Nothing is cached here, so each call returns a new view model; the providers decide whether
    // the context, URL and repository are shared between those instances.
    return newInstance(contextProvider.get(), baseURLProvider.get(), repositoryProvider.get());
  }

  public static AddVideoScreenViewModel_Factory create(Provider<Context> contextProvider,
      Provider<String> baseURLProvider, Provider<AddPostRepository> repositoryProvider) {
    return new AddVideoScreenViewModel_Factory(contextProvider, baseURLProvider, repositoryProvider);
  }

  public static AddVideoScreenViewModel newInstance(Context context, String baseURL,
      AddPostRepository repository) {
    return new AddVideoScreenViewModel(context, baseURL, repository);
  }
}
