/*
 * Declares the Dagger component tree Hilt builds for the app. SingletonC is the root, and each
 * nested builder module names a child, giving SingletonC, then ActivityRetainedC, then ActivityC,
 * then FragmentC, then ViewWithFragmentC, with ViewModelC under ActivityRetainedC, ViewC under
 * ActivityC and ServiceC under SingletonC. A binding installed in one component is visible there
 * and in its descendants, never in ancestors or siblings. Each component implements the injector
 * and entry-point interfaces through which Hilt reaches it when injecting an Android class.
 */
package com.calvitor.rummy;

import com.calvitor.rummy.home.AddMoneyActivity_GeneratedInjector;
import com.calvitor.rummy.home.HomeActivity_GeneratedInjector;
import com.calvitor.rummy.home.HomeViewModel_HiltModules;
import com.calvitor.rummy.home.KycVerifyActivity_GeneratedInjector;
import com.calvitor.rummy.home.LobbyFragment_GeneratedInjector;
import com.calvitor.rummy.home.NotificationActivity_GeneratedInjector;
import com.calvitor.rummy.home.RummyTileFragment_GeneratedInjector;
import com.calvitor.rummy.kyc.repository.KycModule;
import com.calvitor.rummy.login_signup.LoginActivity_GeneratedInjector;
import com.calvitor.rummy.login_signup.OtpActivity_GeneratedInjector;
import com.calvitor.rummy.login_signup.viewModel.LoginViewModel_HiltModules;
import com.calvitor.rummy.networkcalling.ApiRegisterModule;
import com.calvitor.rummy.networkcalling.NetworkModule;
import com.calvitor.rummy.pot.repository.PotModule;
import com.calvitor.rummy.profile.ProfileFragment_GeneratedInjector;
import com.calvitor.rummy.profile.ProfileViewModel_HiltModules;
import com.calvitor.rummy.utils.PrefModule;
import com.calvitor.rummy.wallet.TransactionHistActivity_GeneratedInjector;
import com.calvitor.rummy.wallet.WalletActivity_GeneratedInjector;
import com.calvitor.rummy.wallet.WithdrawalActivity_GeneratedInjector;
import com.calvitor.rummy.wallet.viewmodel.WalletViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class ApplicationMain_HiltComponents {
  /**
   * Private so the holder is never instantiated; only the nested types are used.
   */
  private ApplicationMain_HiltComponents() {
  }

  /**
   * Leaf under FragmentC, so it sees fragment, activity, retained and singleton bindings; it lists
   * no app injector interfaces.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Dagger generates the implementation; ViewWithFragmentCBuilderModule exposes it as Hilt's
     * ViewWithFragmentComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installing ViewWithFragmentCBuilderModule makes ViewWithFragmentC this component's child. Each
   * injected fragment needs its _GeneratedInjector in this implements list, or the component has
   * no inject method for it.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements LobbyFragment_GeneratedInjector,
      RummyTileFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC through ViewCBuilderModule, so it sees activity, retained and singleton
   * bindings but none from FragmentC.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * ApiRegisterModule, KycModule and PotModule are installed only here, so their bindings can be
   * injected into view models but not into activities or fragments, which sit on the sibling
   * ActivityC branch. Each BindsModule adds its view model here, while the matching KeyModule is
   * installed one level up in ActivityRetainedC.
   */
  @Subcomponent(
      modules = {
          ApiRegisterModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          KycModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          PotModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          WalletViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound as Hilt's ViewModelComponentBuilder by ViewModelCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class,
          PrefModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements ApplicationMain_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          WalletViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound as Hilt's ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule, which
    // SingletonC installs.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Each Hilt-injected activity must appear in this implements list; adding one means adding its
   * _GeneratedInjector here. FragmentCBuilderModule and ViewCBuilderModule make FragmentC and
   * ViewC children, and bindings here do not include the view-model-only modules from ViewModelC.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ActivityEditProfile_GeneratedInjector,
      BankVerifyActivity_GeneratedInjector,
      PanVerifyActivity_GeneratedInjector,
      RaiseDisputeActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      AddMoneyActivity_GeneratedInjector,
      HomeActivity_GeneratedInjector,
      KycVerifyActivity_GeneratedInjector,
      NotificationActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      OtpActivity_GeneratedInjector,
      TransactionHistActivity_GeneratedInjector,
      WalletActivity_GeneratedInjector,
      WithdrawalActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound as Hilt's ActivityComponentBuilder by ActivityCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Aliases the Dagger-generated builder, so no body is needed.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, making FragmentC its child.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, making ViewC its child.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, making ViewModelC its child.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, making ActivityC its child.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ActivityRetainedC its child.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ServiceC its child.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Child of SingletonC, so beyond its own it sees only SingletonC bindings; it lists no app
   * injector interfaces.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
