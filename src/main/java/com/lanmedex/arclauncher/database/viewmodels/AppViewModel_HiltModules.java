/*
 * Registers AppViewModel with Hilt's view model lookup through two Dagger modules. KeyModule adds
 * the class's fully qualified name to the key set, and BindsModule puts AppViewModel into the view
 * model map under that same name.
 */
package com.lanmedex.arclauncher.database.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AppViewModel_HiltModules {
  private AppViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey on BindsModule.binds character for character, or the key set and
      // the map name different entries.
      return "com.lanmedex.arclauncher.database.viewmodels.AppViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lanmedex.arclauncher.database.viewmodels.AppViewModel")
    public abstract ViewModel binds(AppViewModel vm);
  }
}
