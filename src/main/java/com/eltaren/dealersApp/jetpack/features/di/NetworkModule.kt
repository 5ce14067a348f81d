package com.eltaren.dealersApp.jetpack.features.di

import android.os.Handler
import android.os.Looper
import com.eltaren.dealersApp.ApiConstants
import com.eltaren.dealersApp.client.EltarenRestClient
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    // Read when provided, so a changed ApiConstants.BASE_URL is seen by the next Retrofit built.
    @Provides
    @Named("BASE_URL")
    fun provideBaseUrl(): String = ApiConstants.BASE_URL + "/" + ApiConstants.API_VERSION + "/"

    // Every request carries the signed-in user's auth key, as EltarenRestClient's requests do.
    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", EltarenRestClient.getAuthKEy()).build())
        }
        .build()

    @Provides
    @Singleton
    fun provideRetrofitInstance(@Named("BASE_URL") baseUrl: String, okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            // Callbacks on the main thread, as Retrofit does on a device (it can't tell Robolectric's JVM is Android).
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(
                JacksonConverterFactory.create(
                    ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                )
            )
            .build()
}
