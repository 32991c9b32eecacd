/*
 * Defines the Dagger component tree Hilt uses to inject the app: SingletonC is the root @Component
 * and every other nested class is a subcomponent reached from it. Each parent lists a builder
 * module whose @Module(subcomponents = ...) attaches the child and whose @Binds method exposes the
 * child's Builder under Hilt's builder interface. The entry-point interfaces on each component let
 * Hilt's component managers pull those builders from the parent when an activity, fragment, view
 * or service needs its own component. Injector interfaces sit on the component of matching
 * lifetime: MyApp's on SingletonC, SettingsFragmentDrawer's on FragmentC, the rest on ActivityC.
 * ViewModel key modules live in ActivityRetainedC while their binds modules live in ViewModelC.
 */
package com.lanmedex.arclauncher;

import com.lanmedex.arclauncher.arcSettings.ArcSettings_GeneratedInjector;
import com.lanmedex.arclauncher.arcSettings.SettingsFragmentDrawer_GeneratedInjector;
import com.lanmedex.arclauncher.compose.explorscreen.OnboardingActivity_GeneratedInjector;
import com.lanmedex.arclauncher.dagger.AppModule;
import com.lanmedex.arclauncher.database.viewmodels.AppViewModel_HiltModules;
import com.lanmedex.arclauncher.database.viewmodels.SettingsViewModel_HiltModules;
import com.lanmedex.arclauncher.database.viewmodels.SharedViewModel_HiltModules;
import com.lanmedex.arclauncher.mainscreens.MainActivity_GeneratedInjector;
import com.lanmedex.arclauncher.testing.SampleActivity_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * The Hilt component hierarchy of the application.
 *
 * <p>Application-scoped: {@link SingletonC}.
 *
 * <p>ActivityRetained-scoped: {@link ActivityRetainedC}.
 *
 * <p>ViewModel-scoped: {@link ViewModelC}.
 *
 * <p>Activity-scoped: {@link ActivityC}.
 *
 * <p>Fragment-scoped: {@link FragmentC}.
 *
 * <p>View-scoped: {@link ViewC}.
 *
 * <p>View-with-fragment-scoped: {@link ViewWithFragmentC}.
 *
 * <p>Service-scoped: {@link ServiceC}.
 */
public final class MyApp_HiltComponents {
  /**
   * Private so the class is never instantiated; it only groups the nested component and module
   * types that Dagger reads through their annotations.
   */
  private MyApp_HiltComponents() {}

  /**
   * Component for views hosted in a fragment; child of {@link FragmentC}.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent  {
    /**
     * A builder for a {@link ViewWithFragmentC}.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment component; child of {@link ActivityC}.
   */
  @Subcomponent(
    modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements
      SettingsFragmentDrawer_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * A builder for a {@link FragmentC}.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View component; child of {@link ActivityC}.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent  {
    /**
     * A builder for a {@link ViewC}.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * ViewModel component; child of {@link ActivityRetainedC}.
   */
  @Subcomponent(
    modules = {
        AppViewModel_HiltModules.BindsModule.class,
        HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
        SettingsViewModel_HiltModules.BindsModule.class,
        SharedViewModel_HiltModules.BindsModule.class
    }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * A builder for a {@link ViewModelC}.
     */
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity component; child of {@link ActivityRetainedC}.
   */
  @Subcomponent(
    modules = {
        HiltWrapper_ActivityModule.class,
        HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
        FragmentCBuilderModule.class,
        ViewCBuilderModule.class
    }
  )
  public abstract static class ActivityC implements
      ArcSettings_GeneratedInjector,
      OnboardingActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      SampleActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * A builder for a {@link ActivityC}.
     */
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Activity-retained component; child of {@link SingletonC}.
   */
  @Subcomponent(
    modules = {
        AppViewModel_HiltModules.KeyModule.class,
        HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
        HiltWrapper_SavedStateHandleModule.class,
        ActivityCBuilderModule.class,
        ViewModelCBuilderModule.class,
        SettingsViewModel_HiltModules.KeyModule.class,
        SharedViewModel_HiltModules.KeyModule.class
    }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * A builder for a {@link ActivityRetainedC}.
     */
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service component; child of {@link SingletonC}.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent  {
    /**
     * A builder for a {@link ServiceC}.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Root component of the application.
   */
  @Component(
    modules = {
        AppModule.class,
        ApplicationContextModule.class,
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
        ActivityRetainedCBuilderModule.class,
        ServiceCBuilderModule.class
    }
  )
  @Singleton
  public abstract static class SingletonC implements MyApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Installed only in FragmentC, so listing ViewWithFragmentC here makes it FragmentC's child and
   * puts ViewWithFragmentC.Builder into FragmentC's bindings, which FragmentC's
   * ViewWithFragmentComponentBuilderEntryPoint relies on.
   */
  @Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Listed in ActivityC's modules, which makes FragmentC a child of ActivityC, so a fragment
   * component can use every binding ActivityC and its ancestors provide.
   */
  @Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    /**
     * Aliases FragmentC.Builder as FragmentComponentBuilder, the type ActivityC hands out through
     * FragmentComponentBuilderEntryPoint when a fragment builds its component.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Also installed in ActivityC, so ViewC is a sibling of FragmentC rather than its child: a view
   * component sees activity-level bindings but none from FragmentC.
   */
  @Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    /**
     * Aliases ViewC.Builder as ViewComponentBuilder for ActivityC's
     * ViewComponentBuilderEntryPoint; without this line that entry point would have no binding and
     * the Dagger build would fail.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ViewModelC is created below the retained component and
   * can use its bindings, but none from ActivityC, which is its sibling.
   */
  @Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    /**
     * Aliases ViewModelC.Builder as ViewModelComponentBuilder; since subcomponents see their
     * parent's bindings, ActivityC below ActivityRetainedC can reach this builder as well.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    /**
     * Aliases ActivityC.Builder as ActivityComponentBuilder, which ActivityRetainedC exposes
     * through its ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * Aliases ActivityRetainedC.Builder as ActivityRetainedComponentBuilder, the type SingletonC
     * exposes through its ActivityRetainedComponentBuilderEntryPoint.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Also installed in SingletonC, so ServiceC branches off the root beside ActivityRetainedC and
   * has no access to activity, fragment or view bindings.
   */
  @Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * Aliases ServiceC.Builder as ServiceComponentBuilder, the type SingletonC hands out through
     * ServiceComponentBuilderEntryPoint when a service builds its component.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
