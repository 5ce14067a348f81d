/*
 * Creates AddCarExtraInfoScreenViewModel objects for Dagger from a Context provider and an
 * AddPostRepository provider. The constructor or create() only stores the providers, and they are
 * queried solely inside get(). get() forwards both values to newInstance(), so each call yields a
 * new view model.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.extra_info;

import android.content.Context;

import com.eltaren.dealersApp.jetpack.features.data.repository.add_post.AddPostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCarExtraInfoScreenViewModel_Factory implements Factory<AddCarExtraInfoScreenViewModel> {
  private final Provider<Context> contextProvider;

  /**
   * Queried again on every get() call, after the Context provider.
   */
  private final Provider<AddPostRepository> repositoryProvider;

  public AddCarExtraInfoScreenViewModel_Factory(Provider<Context> contextProvider,
      Provider<AddPostRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddCarExtraInfoScreenViewModel get() {
    // The Context is resolved before the repository, matching the order of the constructor's
    // parameters.
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  public static AddCarExtraInfoScreenViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AddPostRepository> repositoryProvider) {
    return new AddCarExtraInfoScreenViewModel_Factory(contextProvider, repositoryProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, without touching any
   * provider.
   */
  public static AddCarExtraInfoScreenViewModel newInstance(Context context,
      AddPostRepository repository) {
    return new AddCarExtraInfoScreenViewModel(context, repository);
  }
}
