/*
 * Supplies the ApiInterface binding for Dagger. It takes a Retrofit from its provider and asks
 * ApiRegisterModule.getRegisterService to build the service from it.
 */
package com.calvitor.rummy.networkcalling;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiRegisterModule_GetRegisterServiceFactory implements Factory<ApiInterface> {
  private final ApiRegisterModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiRegisterModule_GetRegisterServiceFactory(ApiRegisterModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiInterface get() {
    return getRegisterService(module, retrofitProvider.get());
  }

  public static ApiRegisterModule_GetRegisterServiceFactory create(ApiRegisterModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiRegisterModule_GetRegisterServiceFactory(module, retrofitProvider);
  }

  public static ApiInterface getRegisterService(ApiRegisterModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null. A
    // null service therefore fails here at injection time instead of at its first use.
    return Preconditions.checkNotNullFromProvides(instance.getRegisterService(retrofit));
  }
}
