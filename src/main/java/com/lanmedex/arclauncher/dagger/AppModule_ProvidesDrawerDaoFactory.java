/*
 * Produces the DrawerDao from an ArcDatabase by way of AppModule.INSTANCE.providesDrawerDao,
 * passing the module's result through a null check that throws rather than returning null.
 */
package com.lanmedex.arclauncher.dagger;

import com.lanmedex.arclauncher.database.ArcDatabase;
import com.lanmedex.arclauncher.database.dao.DrawerDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesDrawerDaoFactory implements Factory<DrawerDao> {
  private final Provider<ArcDatabase> arcDatabaseProvider;

  public AppModule_ProvidesDrawerDaoFactory(Provider<ArcDatabase> arcDatabaseProvider) {
    // The provider is only stored here; it is first called when get runs, so building this factory
    // asks for no database.
    this.arcDatabaseProvider = arcDatabaseProvider;
  }

  /**
   * Each call fetches arcDatabaseProvider anew; no DrawerDao is kept between calls.
   */
  @Override
  public DrawerDao get() {
    return providesDrawerDao(arcDatabaseProvider.get());
  }

  public static AppModule_ProvidesDrawerDaoFactory create(
      Provider<ArcDatabase> arcDatabaseProvider) {
    return new AppModule_ProvidesDrawerDaoFactory(arcDatabaseProvider);
  }

  public static DrawerDao providesDrawerDao(ArcDatabase arcDatabase) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesDrawerDao(arcDatabase));
  }
}
