/*
 * Supplies the PotApiService binding for Dagger. get() takes a Retrofit from its provider and
 * passes it, with the PotModule instance, to the static getPotApiService, which calls the module
 * method.
 */
package com.calvitor.rummy.pot.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PotModule_GetPotApiServiceFactory implements Factory<PotApiService> {
  private final PotModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PotModule_GetPotApiServiceFactory(PotModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PotApiService get() {
    return getPotApiService(module, retrofitProvider.get());
  }

  public static PotModule_GetPotApiServiceFactory create(PotModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PotModule_GetPotApiServiceFactory(module, retrofitProvider);
  }

  public static PotApiService getPotApiService(PotModule instance, Retrofit retrofit) {
    // Rejects a null service from the module with a NullPointerException, so Dagger never injects
    // null for this binding.
    return Preconditions.checkNotNullFromProvides(instance.getPotApiService(retrofit));
  }
}
