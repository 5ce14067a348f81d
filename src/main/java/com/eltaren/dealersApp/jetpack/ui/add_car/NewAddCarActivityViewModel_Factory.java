/*
 * Builds NewAddCarActivityViewModel instances for Dagger from two providers, one for a Context and
 * one for an AddPostRepository. create() or the constructor only stores the providers. Each get()
 * call then asks both providers for a value and passes them to newInstance(), so every call
 * returns a separate view model.
 */
package com.eltaren.dealersApp.jetpack.ui.add_car;

import android.content.Context;

import com.eltaren.dealersApp.jetpack.features.data.repository.add_post.AddPostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewAddCarActivityViewModel_Factory implements Factory<NewAddCarActivityViewModel> {
  /**
   * Supplies the Context given to the view model as its first argument; it is read only inside
   * get(), not when the factory is built.
   */
  private final Provider<Context> applicationProvider;

  private final Provider<AddPostRepository> repositoryProvider;

  public NewAddCarActivityViewModel_Factory(Provider<Context> applicationProvider,
      Provider<AddPostRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewAddCarActivityViewModel get() {
    // Asks the providers in constructor order, Context first and repository second, at call time
    // rather than when the factory is built.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static NewAddCarActivityViewModel_Factory create(Provider<Context> applicationProvider,
      Provider<AddPostRepository> repositoryProvider) {
    return new NewAddCarActivityViewModel_Factory(applicationProvider, repositoryProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the view model directly, with no
   * provider lookup.
   */
  public static NewAddCarActivityViewModel newInstance(Context application,
      AddPostRepository repository) {
    return new NewAddCarActivityViewModel(application, repository);
  }
}
