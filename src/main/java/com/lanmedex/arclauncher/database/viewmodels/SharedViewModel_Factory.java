/*
 * Builds SharedViewModel objects for Dagger from a single AppRepo provider. get resolves the
 * provider and delegates to newInstance, producing a new view model on every call.
 */
package com.lanmedex.arclauncher.database.viewmodels;

import com.lanmedex.arclauncher.database.repo.AppRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedViewModel_Factory implements Factory<SharedViewModel> {
  private final Provider<AppRepo> repoProvider;

  public SharedViewModel_Factory(Provider<AppRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SharedViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static SharedViewModel_Factory create(Provider<AppRepo> repoProvider) {
    return new SharedViewModel_Factory(repoProvider);
  }

  /**
   * Lets callers that already hold an AppRepo build the view model without going through a
   * provider.
   */
  public static SharedViewModel newInstance(AppRepo repo) {
    return new SharedViewModel(repo);
  }
}
