/*
 * Builds an ArcDatabase from a Context: get pulls the Context from contextProvider on each call
 * and hands it to AppModule.INSTANCE.providesArcDatabase, whose result must be non-null.
 */
package com.lanmedex.arclauncher.dagger;

import android.content.Context;

import com.lanmedex.arclauncher.database.ArcDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesArcDatabaseFactory implements Factory<ArcDatabase> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesArcDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ArcDatabase get() {
    // The factory keeps no ArcDatabase of its own, so every get call goes back to AppModule.
    return providesArcDatabase(contextProvider.get());
  }

  public static AppModule_ProvidesArcDatabaseFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidesArcDatabaseFactory(contextProvider);
  }

  public static ArcDatabase providesArcDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesArcDatabase(context));
  }
}
