/*
 * Dagger factory that builds a KycRepository around a KycApiService taken from its provider. get
 * constructs a new repository on each call through newInstance.
 */
package com.calvitor.rummy.kyc.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class KycRepository_Factory implements Factory<KycRepository> {
  private final Provider<KycApiService> kycApiServiceProvider;

  public KycRepository_Factory(Provider<KycApiService> kycApiServiceProvider) {
    this.kycApiServiceProvider = kycApiServiceProvider;
  }

  @Override
  public KycRepository get() {
    return newInstance(kycApiServiceProvider.get());
  }

  public static KycRepository_Factory create(Provider<KycApiService> kycApiServiceProvider) {
    return new KycRepository_Factory(kycApiServiceProvider);
  }

  public static KycRepository newInstance(KycApiService kycApiService) {
    return new KycRepository(kycApiService);
  }
}
