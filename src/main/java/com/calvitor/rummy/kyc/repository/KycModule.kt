/*
 * Dagger module that supplies KycApiService by letting the injected Retrofit instance generate its
 * implementation.
 */
package com.calvitor.rummy.kyc.repository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import retrofit2.Retrofit

@Module
@InstallIn(ViewModelComponent::class)
class KycModule {
    @Provides
    fun getKycApiService(retrofit: Retrofit): KycApiService {
        return retrofit.create(KycApiService::class.java)
    }

}
