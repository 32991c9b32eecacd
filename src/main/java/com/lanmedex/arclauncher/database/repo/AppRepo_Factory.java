/*
 * Builds AppRepo instances for Dagger from a Context and three DAO objects. The constructor only
 * stores the four providers. get resolves them and passes the results, in the same order, to the
 * static newInstance, which calls the AppRepo constructor. Callers that already hold the four
 * values can call newInstance directly and skip the providers.
 */
package com.lanmedex.arclauncher.database.repo;

import android.content.Context;

import com.lanmedex.arclauncher.database.dao.DockDao;
import com.lanmedex.arclauncher.database.dao.DrawerDao;
import com.lanmedex.arclauncher.database.dao.UsageDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRepo_Factory implements Factory<AppRepo> {
  private final Provider<Context> contextProvider;

  private final Provider<DockDao> dockDaoProvider;

  private final Provider<DrawerDao> drawerDaoProvider;

  private final Provider<UsageDao> usageDaoProvider;

  public AppRepo_Factory(Provider<Context> contextProvider, Provider<DockDao> dockDaoProvider,
      Provider<DrawerDao> drawerDaoProvider, Provider<UsageDao> usageDaoProvider) {
    this.contextProvider = contextProvider;
    this.dockDaoProvider = dockDaoProvider;
    this.drawerDaoProvider = drawerDaoProvider;
    this.usageDaoProvider = usageDaoProvider;
  }

  @Override
  public AppRepo get() {
    // Each call asks every provider again and builds a new AppRepo, because this factory caches
    // nothing.
    return newInstance(contextProvider.get(), dockDaoProvider.get(), drawerDaoProvider.get(), usageDaoProvider.get());
  }

  public static AppRepo_Factory create(Provider<Context> contextProvider,
      Provider<DockDao> dockDaoProvider, Provider<DrawerDao> drawerDaoProvider,
      Provider<UsageDao> usageDaoProvider) {
    // A static entry point that only wraps the providers, so nothing is resolved until get is
    // called.
    return new AppRepo_Factory(contextProvider, dockDaoProvider, drawerDaoProvider, usageDaoProvider);
  }

  public static AppRepo newInstance(Context context, DockDao dockDao, DrawerDao drawerDao,
      UsageDao usageDao) {
    return new AppRepo(context, dockDao, drawerDao, usageDao);
  }
}
