/*
 * Gives ApplicationMain its Hilt singleton component. The manager holds a supplier that builds the
 * component from the application context. onCreate injects the application's fields through that
 * component before the inherited onCreate runs, and generatedComponent() hands the same component
 * to anything that asks for it.
 */
package com.calvitor.rummy;

import androidx.annotation.CallSuper;
import com.gl.rummy_middleware.MiddlewareRummyApplication;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ApplicationMain extends MiddlewareRummyApplication implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // The manager calls this when the component is first needed, not when the field is
      // initialised.
      return DaggerApplicationMain_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_ApplicationMain.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes first so that injected fields already hold values while the superclass's
    // onCreate runs.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      // The flag is set first, so any later call skips injection.
      injected = true;
      ((ApplicationMain_GeneratedInjector) generatedComponent()).injectApplicationMain(UnsafeCasts.<ApplicationMain>unsafeCast(this));
    }
  }
}
