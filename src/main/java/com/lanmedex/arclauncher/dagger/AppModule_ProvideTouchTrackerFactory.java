/*
 * Supplies TouchTracker objects from AppModule.INSTANCE with a null check; since it needs no
 * inputs, one shared factory object is handed out through a lazily loaded holder class.
 */
package com.lanmedex.arclauncher.dagger;

import com.lanmedex.arclauncher.touchtracker.TouchTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideTouchTrackerFactory implements Factory<TouchTracker> {
  @Override
  public TouchTracker get() {
    return provideTouchTracker();
  }

  public static AppModule_ProvideTouchTrackerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TouchTracker provideTouchTracker() {
    // checkNotNullFromProvides throws instead of letting a null result from the module through.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTouchTracker());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideTouchTrackerFactory INSTANCE = new AppModule_ProvideTouchTrackerFactory();
  }
}
