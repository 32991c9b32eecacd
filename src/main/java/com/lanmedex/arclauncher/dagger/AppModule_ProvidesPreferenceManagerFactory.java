/*
 * Creates a PreferenceManager from a Context: get reads contextProvider, passes the Context to
 * AppModule.INSTANCE.providesPreferenceManager and returns the result only when it is non-null.
 */
package com.lanmedex.arclauncher.dagger;

import android.content.Context;

import com.lanmedex.arclauncher.database.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesPreferenceManagerFactory implements Factory<PreferenceManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesPreferenceManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceManager get() {
    // Nothing is cached in this factory; each get call reaches AppModule with a Context fetched at
    // that moment.
    return providesPreferenceManager(contextProvider.get());
  }

  public static AppModule_ProvidesPreferenceManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesPreferenceManagerFactory(contextProvider);
  }

  public static PreferenceManager providesPreferenceManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesPreferenceManager(context));
  }
}
