/*
 * Registers WalletViewModel with Hilt's view model support under its fully qualified class name:
 * BindsModule puts the view model into Hilt's view model map keyed by that name, and KeyModule
 * adds the same name to the key set.
 */
package com.calvitor.rummy.wallet.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WalletViewModel_HiltModules {
  private WalletViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.calvitor.rummy.wallet.viewmodel.WalletViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(WalletViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on binds character for character, or the key and the map entry
      // don't line up.
      return "com.calvitor.rummy.wallet.viewmodel.WalletViewModel";
    }
  }
}
