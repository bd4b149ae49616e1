/*
 * A Hilt module that lets Retrofit create PotApiService for ViewModel-scoped consumers; it is
 * unscoped, so each injection gets a new proxy.
 */
package com.calvitor.rummy.pot.repository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

import retrofit2.Retrofit

@Module
@InstallIn(ViewModelComponent::class)
class PotModule {
    @Provides
    fun getPotApiService(retrofit: Retrofit): PotApiService {
        return retrofit.create(PotApiService::class.java)
    }
}
