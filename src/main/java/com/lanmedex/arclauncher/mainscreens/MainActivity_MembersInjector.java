/*
 * Fills the preference-manager, settings-DAO and package-change-receiver fields of a MainActivity
 * from three providers that are supplied at construction. Dagger calls injectMembers, which takes
 * one value from each provider and passes it to a static setter that assigns the field directly.
 * Each static setter can also be called on its own to set a single field.
 */
package com.lanmedex.arclauncher.mainscreens;

import com.lanmedex.arclauncher.database.PreferenceManager;
import com.lanmedex.arclauncher.database.dao.SettingsDao;
import com.lanmedex.arclauncher.tools.PackageChangedReceiver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Kept for the injector's whole life and queried again on every injectMembers call.
   */
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<SettingsDao> settingsDaoProvider;

  private final Provider<PackageChangedReceiver> packageChangedReceiverProvider;

  public MainActivity_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SettingsDao> settingsDaoProvider,
      Provider<PackageChangedReceiver> packageChangedReceiverProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.settingsDaoProvider = settingsDaoProvider;
    this.packageChangedReceiverProvider = packageChangedReceiverProvider;
  }

  /**
   * Static factory that does the same job as the constructor.
   */
  public static MembersInjector<MainActivity> create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SettingsDao> settingsDaoProvider,
      Provider<PackageChangedReceiver> packageChangedReceiverProvider) {
    return new MainActivity_MembersInjector(preferenceManagerProvider, settingsDaoProvider, packageChangedReceiverProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Values are fetched on each injection, so whether two activities share an object depends on
    // each provider's scoping, not on this class.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectSettingsDao(instance, settingsDaoProvider.get());
    injectPackageChangedReceiver(instance, packageChangedReceiverProvider.get());
  }

  public static void injectPreferenceManager(MainActivity instance,
      PreferenceManager preferenceManager) {
    // Assigning the field directly requires it to be visible from this package, so MainActivity
    // cannot declare it private.
    instance.preferenceManager = preferenceManager;
  }

  public static void injectSettingsDao(MainActivity instance, SettingsDao settingsDao) {
    instance.settingsDao = settingsDao;
  }

  public static void injectPackageChangedReceiver(MainActivity instance,
      PackageChangedReceiver packageChangedReceiver) {
    instance.packageChangedReceiver = packageChangedReceiver;
  }
}
