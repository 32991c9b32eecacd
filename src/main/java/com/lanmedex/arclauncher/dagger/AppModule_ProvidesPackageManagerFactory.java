/*
 * Obtains a PackageManager for the Context that contextProvider yields, via
 * AppModule.INSTANCE.providesPackageManager, and refuses a null result.
 */
package com.lanmedex.arclauncher.dagger;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesPackageManagerFactory implements Factory<PackageManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesPackageManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageManager get() {
    // The Context is resolved on every call, and the factory holds neither the Context nor the
    // PackageManager between calls.
    return providesPackageManager(contextProvider.get());
  }

  public static AppModule_ProvidesPackageManagerFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidesPackageManagerFactory(contextProvider);
  }

  public static PackageManager providesPackageManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesPackageManager(context));
  }
}
