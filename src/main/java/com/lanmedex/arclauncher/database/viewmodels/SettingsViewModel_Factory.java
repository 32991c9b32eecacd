/*
 * Builds SettingsViewModel objects for Dagger from a gesture DAO, a settings DAO, a drawer DAO, a
 * PackageManager and an AppRepo. The constructor only stores the providers, so no dependency is
 * touched at construction time. get resolves all of them on each call and hands them to the static
 * newInstance, which calls the view model constructor with the same argument order. create is the
 * static entry point that wraps the providers in a new factory.
 */
package com.lanmedex.arclauncher.database.viewmodels;

import android.content.pm.PackageManager;

import com.lanmedex.arclauncher.database.dao.DrawerDao;
import com.lanmedex.arclauncher.database.dao.GestureDao;
import com.lanmedex.arclauncher.database.dao.SettingsDao;
import com.lanmedex.arclauncher.database.repo.AppRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies SettingsViewModel from five providers. The field named drawerDaoProvider holds a
 * DrawerDao provider.
 */
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<GestureDao> gestureDaoProvider;

  private final Provider<SettingsDao> settingsDaoProvider;

  private final Provider<DrawerDao> drawerDaoProvider;

  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<AppRepo> appRepoProvider;

  /**
   * Parameter order here, in create and in newInstance is the same, so the three signatures must
   * change together.
   */
  public SettingsViewModel_Factory(Provider<GestureDao> gestureDaoProvider,
      Provider<SettingsDao> settingsDaoProvider, Provider<DrawerDao> drawerDaoProvider,
      Provider<PackageManager> packageManagerProvider, Provider<AppRepo> appRepoProvider) {
    this.gestureDaoProvider = gestureDaoProvider;
    this.settingsDaoProvider = settingsDaoProvider;
    this.drawerDaoProvider = drawerDaoProvider;
    this.packageManagerProvider = packageManagerProvider;
    this.appRepoProvider = appRepoProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Every call resolves all five providers and builds a new view model, because no instance is
    // cached here.
    return newInstance(gestureDaoProvider.get(), settingsDaoProvider.get(), drawerDaoProvider.get(), packageManagerProvider.get(), appRepoProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<GestureDao> gestureDaoProvider,
      Provider<SettingsDao> settingsDaoProvider, Provider<DrawerDao> drawerDaoProvider,
      Provider<PackageManager> packageManagerProvider, Provider<AppRepo> appRepoProvider) {
    return new SettingsViewModel_Factory(gestureDaoProvider, settingsDaoProvider, drawerDaoProvider, packageManagerProvider, appRepoProvider);
  }

  public static SettingsViewModel newInstance(GestureDao gestureDao, SettingsDao settingsDao,
      DrawerDao drawerDao, PackageManager packageManager, AppRepo appRepo) {
    // Arguments pass straight through, in parameter order, to the SettingsViewModel constructor,
    // and nothing is checked for null here.
    return new SettingsViewModel(gestureDao, settingsDao, drawerDao, packageManager, appRepo);
  }
}
