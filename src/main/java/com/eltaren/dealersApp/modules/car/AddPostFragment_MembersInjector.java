/*
 * Fills the addPostRepository field of an AddPostFragment from a Provider. Each injectMembers call
 * fetches one repository from the provider and hands it to the static injectAddPostRepository,
 * which only assigns the field.
 */
package com.eltaren.dealersApp.modules.car;

import com.eltaren.dealersApp.jetpack.features.data.repository.add_post.AddPostRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPostFragment_MembersInjector implements MembersInjector<AddPostFragment> {
  private final Provider<AddPostRepository> addPostRepositoryProvider;

  public AddPostFragment_MembersInjector(Provider<AddPostRepository> addPostRepositoryProvider) {
    this.addPostRepositoryProvider = addPostRepositoryProvider;
  }

  public static MembersInjector<AddPostFragment> create(
      Provider<AddPostRepository> addPostRepositoryProvider) {
    return new AddPostFragment_MembersInjector(addPostRepositoryProvider);
  }

  @Override
  public void injectMembers(AddPostFragment instance) {
    // get is called on every injection, so whether two fragments share a repository is decided by
    // the provider.
    injectAddPostRepository(instance, addPostRepositoryProvider.get());
  }

  public static void injectAddPostRepository(AddPostFragment instance,
      AddPostRepository addPostRepository) {
    instance.addPostRepository = addPostRepository;
  }
}
