/*
 * Supplies AddImagesScreenViewModel instances to Dagger by holding a provider for a Context and
 * one for an AddPostRepository. Neither provider is called until get() runs. get() then passes
 * both results to newInstance(), which constructs a fresh view model on every call.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.images;

import android.content.Context;

import com.eltaren.dealersApp.jetpack.features.data.repository.add_post.AddPostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddImagesScreenViewModel_Factory implements Factory<AddImagesScreenViewModel> {
  private final Provider<Context> contextProvider;

  /**
   * Provides the repository argument; it is asked for a value on each get() call, never at
   * construction.
   */
  private final Provider<AddPostRepository> repositoryProvider;

  public AddImagesScreenViewModel_Factory(Provider<Context> contextProvider,
      Provider<AddPostRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddImagesScreenViewModel get() {
    // Both providers are resolved in parameter order, Context then repository, each time a view
    // model is requested.
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  public static AddImagesScreenViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AddPostRepository> repositoryProvider) {
    return new AddImagesScreenViewModel_Factory(contextProvider, repositoryProvider);
  }

  /**
   * Static path that constructs the view model from ready dependencies and bypasses the providers.
   */
  public static AddImagesScreenViewModel newInstance(Context context, AddPostRepository repository) {
    return new AddImagesScreenViewModel(context, repository);
  }
}
