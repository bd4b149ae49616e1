package com.calvitor.rummy.pot.repository

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class PotModule {
    @Provides
    fun getPotApiService(retrofit: Retrofit): PotApiService {
        return retrofit.create(PotApiService::class.java)
    }
}
