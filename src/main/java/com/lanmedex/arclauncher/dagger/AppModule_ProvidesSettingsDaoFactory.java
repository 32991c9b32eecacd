/*
 * Supplies the SettingsDao that AppModule.INSTANCE.providesSettingsDao derives from an
 * ArcDatabase, which get pulls from arcDatabaseProvider at call time; a null result is turned into
 * an exception.
 */
package com.lanmedex.arclauncher.dagger;

import com.lanmedex.arclauncher.database.ArcDatabase;
import com.lanmedex.arclauncher.database.dao.SettingsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSettingsDaoFactory implements Factory<SettingsDao> {
  private final Provider<ArcDatabase> arcDatabaseProvider;

  public AppModule_ProvidesSettingsDaoFactory(Provider<ArcDatabase> arcDatabaseProvider) {
    this.arcDatabaseProvider = arcDatabaseProvider;
  }

  @Override
  public SettingsDao get() {
    return providesSettingsDao(arcDatabaseProvider.get());
  }

  public static AppModule_ProvidesSettingsDaoFactory create(
      Provider<ArcDatabase> arcDatabaseProvider) {
    return new AppModule_ProvidesSettingsDaoFactory(arcDatabaseProvider);
  }

  /**
   * Callers holding an ArcDatabase can use this static method directly and skip the provider, with
   * the same non-null rule.
   */
  public static SettingsDao providesSettingsDao(ArcDatabase arcDatabase) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesSettingsDao(arcDatabase));
  }
}
