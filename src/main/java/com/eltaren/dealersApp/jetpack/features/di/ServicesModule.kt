/*
 * Provides the Retrofit-backed AddPostApi, the Application cast to MainApplication, and that same
 * object as the Context.
 */
package com.eltaren.dealersApp.jetpack.features.di

import android.app.Application
import android.content.Context
import com.eltaren.dealersApp.jetpack.features.data.remote.AddPostApi
import com.eltaren.dealersApp.modules.app.MainApplication
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object ServicesModule {

    /**
     * Unscoped, so each injection calls retrofit.create and gets a new proxy.
     */
    @Provides
    fun provideConfigApi(retrofit: Retrofit): AddPostApi = retrofit.create(AddPostApi::class.java)

    // Hilt binds the Application; the app's Application is MainApplication.
    @Provides
    fun provideMainApplication(application: Application): MainApplication = application as MainApplication

    /**
     * The Context is the application itself, so it lives as long as the app and not as long as any
     * screen.
     */
    @Provides
    fun provideContext(application: MainApplication): Context = application
}
