/*
 * Dagger factory that obtains a KycApiService by calling getKycApiService on a held KycModule
 * instance with a Retrofit taken from its provider. get resolves the Retrofit on each call and
 * delegates to the static method.
 */
package com.calvitor.rummy.kyc.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class KycModule_GetKycApiServiceFactory implements Factory<KycApiService> {
  private final KycModule module;

  private final Provider<Retrofit> retrofitProvider;

  public KycModule_GetKycApiServiceFactory(KycModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public KycApiService get() {
    return getKycApiService(module, retrofitProvider.get());
  }

  public static KycModule_GetKycApiServiceFactory create(KycModule module,
      Provider<Retrofit> retrofitProvider) {
    return new KycModule_GetKycApiServiceFactory(module, retrofitProvider);
  }

  public static KycApiService getKycApiService(KycModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so consumers never
    // receive a null service.
    return Preconditions.checkNotNullFromProvides(instance.getKycApiService(retrofit));
  }
}
