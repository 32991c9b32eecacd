/*
 * Turns an ArcDatabase into a DockDao: get fetches the database from its provider at call time,
 * then AppModule.INSTANCE.providesDockDao builds the dao, which is checked to be non-null.
 */
package com.lanmedex.arclauncher.dagger;

import com.lanmedex.arclauncher.database.ArcDatabase;
import com.lanmedex.arclauncher.database.dao.DockDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesDockDaoFactory implements Factory<DockDao> {
  private final Provider<ArcDatabase> arcDatabaseProvider;

  public AppModule_ProvidesDockDaoFactory(Provider<ArcDatabase> arcDatabaseProvider) {
    this.arcDatabaseProvider = arcDatabaseProvider;
  }

  @Override
  public DockDao get() {
    return providesDockDao(arcDatabaseProvider.get());
  }

  /**
   * create and the constructor do the same thing; each call makes a new factory bound to the given
   * provider.
   */
  public static AppModule_ProvidesDockDaoFactory create(Provider<ArcDatabase> arcDatabaseProvider) {
    return new AppModule_ProvidesDockDaoFactory(arcDatabaseProvider);
  }

  public static DockDao providesDockDao(ArcDatabase arcDatabase) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesDockDao(arcDatabase));
  }
}
