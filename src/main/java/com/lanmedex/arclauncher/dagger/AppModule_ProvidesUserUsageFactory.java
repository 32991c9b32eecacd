/*
 * Hands out the UsageDao made by AppModule.INSTANCE.providesUserUsage from an ArcDatabase; get
 * fetches the database through arcDatabaseProvider each time, and the module's result passes a
 * null check before it is returned.
 */
package com.lanmedex.arclauncher.dagger;

import com.lanmedex.arclauncher.database.ArcDatabase;
import com.lanmedex.arclauncher.database.dao.UsageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesUserUsageFactory implements Factory<UsageDao> {
  private final Provider<ArcDatabase> arcDatabaseProvider;

  public AppModule_ProvidesUserUsageFactory(Provider<ArcDatabase> arcDatabaseProvider) {
    this.arcDatabaseProvider = arcDatabaseProvider;
  }

  @Override
  public UsageDao get() {
    return providesUserUsage(arcDatabaseProvider.get());
  }

  public static AppModule_ProvidesUserUsageFactory create(
      Provider<ArcDatabase> arcDatabaseProvider) {
    return new AppModule_ProvidesUserUsageFactory(arcDatabaseProvider);
  }

  public static UsageDao providesUserUsage(ArcDatabase arcDatabase) {
    // Returning null from the module method makes this throw rather than yield a null UsageDao.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesUserUsage(arcDatabase));
  }
}
