/*
 * Supplies the Retrofit built by NetworkModule.getRetrofit to the injection graph. get() takes an
 * OkHttpClient from its provider and calls the static getRetrofit, which runs the module method.
 */
package com.calvitor.rummy.networkcalling;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_GetRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_GetRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return getRetrofit(module, okHttpClientProvider.get());
  }

  public static NetworkModule_GetRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_GetRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit getRetrofit(NetworkModule instance, OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws if the module returned null, since this binding is not
    // marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.getRetrofit(okHttpClient));
  }
}
