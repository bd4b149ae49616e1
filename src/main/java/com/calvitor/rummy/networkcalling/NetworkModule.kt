package com.calvitor.rummy.networkcalling

import com.calvitor.rummy.BuildConfig
import com.calvitor.rummy.utils.SharedPrefManager

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    /**
     * The session headers are passed by each ApiInterface call, so the client adds none.
     */
    @Provides
    @Singleton
    fun retrofitClient(sharedPrefManager: SharedPrefManager): OkHttpClient {
        return OkHttpClient.Builder().build()
    }

    /**
     * The system property rummy.base_url, read here, points the app at another backend.
     */
    @Provides
    @Singleton
    fun getRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("rummy.base_url", BuildConfig.BASE_URL))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
