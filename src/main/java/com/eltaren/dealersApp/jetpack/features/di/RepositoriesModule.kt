/*
 * Binds AddPostRepository to an AddPostRepositoryImpl built on the Retrofit AddPostApi that
 * ServicesModule provides.
 */
package com.eltaren.dealersApp.jetpack.features.di

import com.eltaren.dealersApp.jetpack.features.data.remote.AddPostApi
import com.eltaren.dealersApp.jetpack.features.data.repository.add_post.AddPostRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import jetpack.features.data.repository.config.AddPostRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
object RepositoriesModule {

    /**
     * Without a scope annotation, each injection gets a new repository, though all share the
     * singleton Retrofit behind the API.
     */
    @Provides
    fun provideConfigRepository(addPostApi: AddPostApi): AddPostRepository = AddPostRepositoryImpl(addPostApi)
}
