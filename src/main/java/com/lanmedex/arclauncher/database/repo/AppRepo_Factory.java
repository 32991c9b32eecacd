package com.lanmedex.arclauncher.database.repo;

import android.content.Context;

import com.lanmedex.arclauncher.database.dao.DockDao;
import com.lanmedex.arclauncher.database.dao.DrawerDoa;
import com.lanmedex.arclauncher.database.dao.UsageDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AppRepo from four providers. It keeps only the providers, so no dependency is resolved
 * until get() runs.
 */
public final class AppRepo_Factory implements Factory<AppRepo> {
  private final Provider<Context> contextProvider;

  private final Provider<DockDao> dockDaoProvider;

  private final Provider<DrawerDoa> drawerDoaProvider;

  private final Provider<UsageDao> usageDaoProvider;

  public AppRepo_Factory(Provider<Context> contextProvider, Provider<DockDao> dockDaoProvider,
      Provider<DrawerDoa> drawerDoaProvider, Provider<UsageDao> usageDaoProvider) {
    this.contextProvider = contextProvider;
    this.dockDaoProvider = dockDaoProvider;
    this.drawerDoaProvider = drawerDoaProvider;
    this.usageDaoProvider = usageDaoProvider;
  }

  @Override
  public AppRepo get() {
    // Every call asks each provider again and constructs a new AppRepo; whether instances are
    // shared depends on the providers, not on this class.
    return newInstance(contextProvider.get(), dockDaoProvider.get(), drawerDoaProvider.get(), usageDaoProvider.get());
  }

  public static AppRepo_Factory create(Provider<Context> contextProvider,
      Provider<DockDao> dockDaoProvider, Provider<DrawerDoa> drawerDoaProvider,
      Provider<UsageDao> usageDaoProvider) {
    return new AppRepo_Factory(contextProvider, dockDaoProvider, drawerDoaProvider, usageDaoProvider);
  }

  /**
   * Argument order must follow the AppRepo constructor: context, dock, drawer, usage.
   */
  public static AppRepo newInstance(Context context, DockDao dockDao, DrawerDoa drawerDoa,
      UsageDao usageDao) {
    return new AppRepo(context, dockDao, drawerDoa, usageDao);
  }
}
