/*
 * Assembles the AppRepo from a Context and three daos, DockDao, DrawerDao and UsageDao, by handing
 * them to AppModule.INSTANCE.providesSharedPrefRepo. The factory stores four providers and
 * resolves them only inside get, so nothing is built until an AppRepo is requested, and the
 * module's result must be non-null.
 */
package com.lanmedex.arclauncher.dagger;

import android.content.Context;

import com.lanmedex.arclauncher.database.dao.DockDao;
import com.lanmedex.arclauncher.database.dao.DrawerDao;
import com.lanmedex.arclauncher.database.dao.UsageDao;
import com.lanmedex.arclauncher.database.repo.AppRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSharedPrefRepoFactory implements Factory<AppRepo> {
  private final Provider<Context> contextProvider;

  private final Provider<DockDao> dockDaoProvider;

  private final Provider<DrawerDao> drawerDaoProvider;

  private final Provider<UsageDao> usageDaoProvider;

  public AppModule_ProvidesSharedPrefRepoFactory(Provider<Context> contextProvider,
      Provider<DockDao> dockDaoProvider, Provider<DrawerDao> drawerDaoProvider,
      Provider<UsageDao> usageDaoProvider) {
    this.contextProvider = contextProvider;
    this.dockDaoProvider = dockDaoProvider;
    this.drawerDaoProvider = drawerDaoProvider;
    this.usageDaoProvider = usageDaoProvider;
  }

  @Override
  public AppRepo get() {
    // Java evaluates arguments left to right, so the Context is fetched first, then the dock,
    // drawer and usage daos; a provider that throws stops the later ones from being asked.
    return providesSharedPrefRepo(contextProvider.get(), dockDaoProvider.get(), drawerDaoProvider.get(), usageDaoProvider.get());
  }

  public static AppModule_ProvidesSharedPrefRepoFactory create(Provider<Context> contextProvider,
      Provider<DockDao> dockDaoProvider, Provider<DrawerDao> drawerDaoProvider,
      Provider<UsageDao> usageDaoProvider) {
    return new AppModule_ProvidesSharedPrefRepoFactory(contextProvider, dockDaoProvider, drawerDaoProvider, usageDaoProvider);
  }

  public static AppRepo providesSharedPrefRepo(Context context, DockDao dockDao,
      DrawerDao drawerDao, UsageDao usageDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesSharedPrefRepo(context, dockDao, drawerDao, usageDao));
  }
}
