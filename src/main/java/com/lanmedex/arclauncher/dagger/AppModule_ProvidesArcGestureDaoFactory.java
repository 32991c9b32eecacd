/*
 * Yields the GestureDao by taking an ArcDatabase from arcDatabaseProvider and passing it to
 * AppModule.INSTANCE.providesArcGestureDao; a null from that method becomes an exception rather
 * than a returned value.
 */
package com.lanmedex.arclauncher.dagger;

import com.lanmedex.arclauncher.database.ArcDatabase;
import com.lanmedex.arclauncher.database.dao.GestureDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesArcGestureDaoFactory implements Factory<GestureDao> {
  private final Provider<ArcDatabase> arcDatabaseProvider;

  public AppModule_ProvidesArcGestureDaoFactory(Provider<ArcDatabase> arcDatabaseProvider) {
    this.arcDatabaseProvider = arcDatabaseProvider;
  }

  @Override
  public GestureDao get() {
    return providesArcGestureDao(arcDatabaseProvider.get());
  }

  public static AppModule_ProvidesArcGestureDaoFactory create(
      Provider<ArcDatabase> arcDatabaseProvider) {
    return new AppModule_ProvidesArcGestureDaoFactory(arcDatabaseProvider);
  }

  /**
   * This static form lets callers that already hold an ArcDatabase get the dao without a Provider,
   * under the same null check.
   */
  public static GestureDao providesArcGestureDao(ArcDatabase arcDatabase) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesArcGestureDao(arcDatabase));
  }
}
