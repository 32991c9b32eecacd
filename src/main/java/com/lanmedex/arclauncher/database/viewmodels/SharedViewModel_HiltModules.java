/*
 * Registers SharedViewModel with Hilt's view model lookup. KeyModule adds the class's fully
 * qualified name to the key set, and BindsModule maps the same name to the SharedViewModel
 * instance as a ViewModel, so each string must stay identical to the other.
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

public final class SharedViewModel_HiltModules {
  private SharedViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Any rename of SharedViewModel needs this string and the StringKey below updated together.
      return "com.lanmedex.arclauncher.database.viewmodels.SharedViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lanmedex.arclauncher.database.viewmodels.SharedViewModel")
    public abstract ViewModel binds(SharedViewModel vm);
  }
}
