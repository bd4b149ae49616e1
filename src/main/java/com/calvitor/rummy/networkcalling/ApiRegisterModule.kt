package com.calvitor.rummy.networkcalling

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class ApiRegisterModule {
    @Provides
    fun getRegisterService(retrofit: Retrofit): ApiInterface {
        return retrofit.create(ApiInterface::class.java)
    }
}
