/*
 * Registers LoginViewModel with Hilt's view-model lookup. BindsModule puts the instance into a
 * ViewModel map keyed by the class's full name, and KeyModule adds the same string to the key set,
 * so the two strings must stay identical.
 */
package com.calvitor.rummy.login_signup.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.calvitor.rummy.login_signup.viewModel.LoginViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey used in BindsModule.
      return "com.calvitor.rummy.login_signup.viewModel.LoginViewModel";
    }
  }
}
