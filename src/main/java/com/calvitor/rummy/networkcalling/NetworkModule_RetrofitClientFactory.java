/*
 * Supplies the OkHttpClient binding for Dagger. get() fetches a SharedPrefManager from its
 * provider and hands it to NetworkModule.retrofitClient, which builds the client; the static
 * retrofitClient lets the same step run with a manager already in hand.
 */
package com.calvitor.rummy.networkcalling;

import com.calvitor.rummy.utils.SharedPrefManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_RetrofitClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  public NetworkModule_RetrofitClientFactory(NetworkModule module,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    this.module = module;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    return retrofitClient(module, sharedPrefManagerProvider.get());
  }

  public static NetworkModule_RetrofitClientFactory create(NetworkModule module,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    return new NetworkModule_RetrofitClientFactory(module, sharedPrefManagerProvider);
  }

  public static OkHttpClient retrofitClient(NetworkModule instance,
      SharedPrefManager sharedPrefManager) {
    // A null client from the module is rejected here with a NullPointerException rather than
    // passed on to whatever consumes it.
    return Preconditions.checkNotNullFromProvides(instance.retrofitClient(sharedPrefManager));
  }
}
