/*
 * Supplies the PackageChangedReceiver that AppModule.INSTANCE.providesPackageChangeReceiver builds
 * from an AppRepo; get resolves the AppRepo through appRepoProvider first, so the repo is obtained
 * before the receiver is made.
 */
package com.lanmedex.arclauncher.dagger;

import com.lanmedex.arclauncher.database.repo.AppRepo;
import com.lanmedex.arclauncher.tools.PackageChangedReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesPackageChangeReceiverFactory implements Factory<PackageChangedReceiver> {
  private final Provider<AppRepo> appRepoProvider;

  public AppModule_ProvidesPackageChangeReceiverFactory(Provider<AppRepo> appRepoProvider) {
    this.appRepoProvider = appRepoProvider;
  }

  @Override
  public PackageChangedReceiver get() {
    return providesPackageChangeReceiver(appRepoProvider.get());
  }

  public static AppModule_ProvidesPackageChangeReceiverFactory create(
      Provider<AppRepo> appRepoProvider) {
    return new AppModule_ProvidesPackageChangeReceiverFactory(appRepoProvider);
  }

  public static PackageChangedReceiver providesPackageChangeReceiver(AppRepo appRepo) {
    // A null receiver from the module raises an exception here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesPackageChangeReceiver(appRepo));
  }
}
