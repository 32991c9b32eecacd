/*
 * Supplies AppViewModel objects by resolving an AppRepo provider and a PackageManager provider and
 * handing both to newInstance. Only the providers are stored, so nothing is built until get runs,
 * and each get call yields a new view model.
 */
package com.lanmedex.arclauncher.database.viewmodels;

import android.content.pm.PackageManager;

import com.lanmedex.arclauncher.database.repo.AppRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppViewModel_Factory implements Factory<AppViewModel> {
  private final Provider<AppRepo> repoProvider;

  private final Provider<PackageManager> packageManagerProvider;

  public AppViewModel_Factory(Provider<AppRepo> repoProvider,
      Provider<PackageManager> packageManagerProvider) {
    this.repoProvider = repoProvider;
    this.packageManagerProvider = packageManagerProvider;
  }

  @Override
  public AppViewModel get() {
    // Provider order matches the AppViewModel constructor: repository first, then package manager.
    return newInstance(repoProvider.get(), packageManagerProvider.get());
  }

  public static AppViewModel_Factory create(Provider<AppRepo> repoProvider,
      Provider<PackageManager> packageManagerProvider) {
    return new AppViewModel_Factory(repoProvider, packageManagerProvider);
  }

  public static AppViewModel newInstance(AppRepo repo, PackageManager packageManager) {
    return new AppViewModel(repo, packageManager);
  }
}
