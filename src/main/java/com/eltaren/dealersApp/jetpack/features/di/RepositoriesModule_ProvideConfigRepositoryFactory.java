/*
 * Supplies an AddPostRepository for dependency injection by handing the AddPostApi from its
 * provider to RepositoriesModule's provideConfigRepository. It caches nothing, so every get() call
 * asks the provider and the module again. create only wraps the constructor.
 */
package com.eltaren.dealersApp.jetpack.features.di;

import com.eltaren.dealersApp.jetpack.features.data.remote.AddPostApi;
import com.eltaren.dealersApp.jetpack.features.data.repository.add_post.AddPostRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoriesModule_ProvideConfigRepositoryFactory implements Factory<AddPostRepository> {
  private final Provider<AddPostApi> addPostApiProvider;

  public RepositoriesModule_ProvideConfigRepositoryFactory(
      Provider<AddPostApi> addPostApiProvider) {
    this.addPostApiProvider = addPostApiProvider;
  }

  @Override
  public AddPostRepository get() {
    return provideConfigRepository(addPostApiProvider.get());
  }

  public static RepositoriesModule_ProvideConfigRepositoryFactory create(
      Provider<AddPostApi> addPostApiProvider) {
    return new RepositoriesModule_ProvideConfigRepositoryFactory(addPostApiProvider);
  }

  public static AddPostRepository provideConfigRepository(AddPostApi addPostApi) {
    // A null result from the module is turned into a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(RepositoriesModule.INSTANCE.provideConfigRepository(addPostApi));
  }
}
