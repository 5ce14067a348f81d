/*
 * Produces AddCarInfoScreenViewModel objects for Dagger out of two providers, one for a Context
 * and one for an AddPostRepository. The providers are saved by create() or the constructor and
 * only queried in get(). get() hands the two values to newInstance(), so every call creates a
 * distinct view model.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car.screens.info;

import android.content.Context;

import com.eltaren.dealersApp.jetpack.features.data.repository.add_post.AddPostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCarInfoScreenViewModel_Factory implements Factory<AddCarInfoScreenViewModel> {
  /**
   * Gives the Context that becomes the constructor's first argument; it is read lazily inside
   * get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<AddPostRepository> repositoryProvider;

  public AddCarInfoScreenViewModel_Factory(Provider<Context> contextProvider,
      Provider<AddPostRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddCarInfoScreenViewModel get() {
    // Context is fetched before the repository, matching the constructor's signature, each time a
    // view model is needed.
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  public static AddCarInfoScreenViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AddPostRepository> repositoryProvider) {
    return new AddCarInfoScreenViewModel_Factory(contextProvider, repositoryProvider);
  }

  /**
   * Lets code that already has both dependencies create the view model directly, without going
   * through providers.
   */
  public static AddCarInfoScreenViewModel newInstance(Context context,
      AddPostRepository repository) {
    return new AddCarInfoScreenViewModel(context, repository);
  }
}
