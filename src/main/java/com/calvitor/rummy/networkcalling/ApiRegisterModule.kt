/*
 * A Hilt module in the ViewModel component that builds ApiInterface from the injected Retrofit
 * instance; it is unscoped, so each injection calls create again.
 */
package com.calvitor.rummy.networkcalling

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

import retrofit2.Retrofit

@Module
@InstallIn(ViewModelComponent::class)
class ApiRegisterModule {
    @Provides
    fun getRegisterService(retrofit: Retrofit): ApiInterface {
        return retrofit.create(ApiInterface::class.java)
    }
}
