/*
 * Builds PackageChangedReceiver objects for Dagger: get takes an AppRepo from the stored provider
 * and passes it to newInstance, which calls the receiver's constructor.
 */
package com.lanmedex.arclauncher.tools;

import com.lanmedex.arclauncher.database.repo.AppRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackageChangedReceiver_Factory implements Factory<PackageChangedReceiver> {
  private final Provider<AppRepo> repoProvider;

  public PackageChangedReceiver_Factory(Provider<AppRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PackageChangedReceiver get() {
    // Builds a new receiver on every call, so any sharing must come from scoping outside this
    // factory.
    return newInstance(repoProvider.get());
  }

  public static PackageChangedReceiver_Factory create(Provider<AppRepo> repoProvider) {
    return new PackageChangedReceiver_Factory(repoProvider);
  }

  public static PackageChangedReceiver newInstance(AppRepo repo) {
    return new PackageChangedReceiver(repo);
  }
}
