/*
 * Supplies the SharedPrefManager from PrefModule.getSharedPrefManager to the injection graph.
 * get() takes a Context from its provider and calls the static getSharedPrefManager, which runs
 * the module method.
 */
package com.calvitor.rummy.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefModule_GetSharedPrefManagerFactory implements Factory<SharedPrefManager> {
  private final PrefModule module;

  private final Provider<Context> contextProvider;

  public PrefModule_GetSharedPrefManagerFactory(PrefModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPrefManager get() {
    return getSharedPrefManager(module, contextProvider.get());
  }

  public static PrefModule_GetSharedPrefManagerFactory create(PrefModule module,
      Provider<Context> contextProvider) {
    return new PrefModule_GetSharedPrefManagerFactory(module, contextProvider);
  }

  public static SharedPrefManager getSharedPrefManager(PrefModule instance, Context context) {
    // Throws if the module returned null, since this binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.getSharedPrefManager(context));
  }
}
