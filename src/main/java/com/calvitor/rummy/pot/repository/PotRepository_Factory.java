/*
 * Builds a PotRepository for Dagger from the PotApiService its provider returns; get() and the
 * static newInstance share the construction step.
 */
package com.calvitor.rummy.pot.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PotRepository_Factory implements Factory<PotRepository> {
  private final Provider<PotApiService> potApiServiceProvider;

  public PotRepository_Factory(Provider<PotApiService> potApiServiceProvider) {
    this.potApiServiceProvider = potApiServiceProvider;
  }

  @Override
  public PotRepository get() {
    // Each call constructs a new repository, while the service instance is whatever the provider
    // gives, shared or not according to its scope.
    return newInstance(potApiServiceProvider.get());
  }

  public static PotRepository_Factory create(Provider<PotApiService> potApiServiceProvider) {
    return new PotRepository_Factory(potApiServiceProvider);
  }

  public static PotRepository newInstance(PotApiService potApiService) {
    return new PotRepository(potApiService);
  }
}
