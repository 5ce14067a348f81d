/*
 * Declares the dependency-injection component tree for the application as nested Dagger component
 * types. SingletonC is the root, and ServiceC and ActivityRetainedC are its children.
 * ActivityRetainedC parents both ViewModelC and ActivityC, ActivityC parents FragmentC and ViewC,
 * and FragmentC parents ViewWithFragmentC. Each small builder module declares one child
 * subcomponent and binds that child's Builder to the matching Hilt builder interface. A parent
 * component exposes that builder through the entry-point interfaces it implements, which is how
 * Hilt's component managers create each child level in order. The injector interfaces implemented
 * by ActivityC and FragmentC decide which activities and fragments can receive injected fields.
 */
package com.eltaren.dealersApp.modules.app;

import com.eltaren.dealersApp.jetpack.features.di.NetworkModule;
import com.eltaren.dealersApp.jetpack.features.di.RepositoriesModule;
import com.eltaren.dealersApp.jetpack.features.di.ServicesModule;
import com.eltaren.dealersApp.jetpack.ui.add_car.NewAddCarActivityViewModel_HiltModules;
import com.eltaren.dealersApp.jetpack.ui.add_car.NewAddCarActivity_GeneratedInjector;
import com.eltaren.dealersApp.jetpack.ui.add_car.screens.extra_info.AddCarExtraInfoScreenViewModel_HiltModules;
import com.eltaren.dealersApp.jetpack.ui.add_car.screens.images.AddImagesScreenViewModel_HiltModules;
import com.eltaren.dealersApp.jetpack.ui.add_car.screens.info.AddCarInfoScreenViewModel_HiltModules;
import com.eltaren.dealersApp.jetpack.ui.add_car.screens.video.AddVideoScreenViewModel_HiltModules;
import com.eltaren.dealersApp.modules.car.AddPostActivity_GeneratedInjector;
import com.eltaren.dealersApp.modules.car.AddPostActivity__GeneratedInjector;
import com.eltaren.dealersApp.modules.car.AddPostFragment_GeneratedInjector;
import com.eltaren.dealersApp.modules.car.AddPostFragment__GeneratedInjector;

import dagger.Binds;
import dagger.Component;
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
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class MainApplication_HiltComponents {
  /**
   * The private constructor keeps this outer class from being instantiated; it only groups the
   * component types.
   */
  private MainApplication_HiltComponents() {
  }

  @Singleton
  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          NetworkModule.class,
          RepositoriesModule.class,
          ServicesModule.class
      }
  )
  public abstract static class SingletonC implements MainApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Installing this module in SingletonC is what makes ServiceC a child of the root, so
   * service-level bindings can use every singleton binding.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * A request for the generic ServiceComponentBuilder is answered with ServiceC.Builder, so
     * callers never need the concrete component type.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @ServiceScoped
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Each view model KeyModule listed here has a matching BindsModule in ViewModelC, so a new view
   * model must be added to both lists. The retained scope installs the builders for activities and
   * view models, making both of them its children.
   */
  @ActivityRetainedScoped
  @Subcomponent(
      modules = {
          AddCarExtraInfoScreenViewModel_HiltModules.KeyModule.class,
          AddCarInfoScreenViewModel_HiltModules.KeyModule.class,
          AddImagesScreenViewModel_HiltModules.KeyModule.class,
          AddVideoScreenViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          NewAddCarActivityViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC, so view model components hang off the
   * component that survives configuration changes instead of a single activity instance.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @ViewModelScoped
  @Subcomponent(
      modules = {
          AddCarExtraInfoScreenViewModel_HiltModules.BindsModule.class,
          AddCarInfoScreenViewModel_HiltModules.BindsModule.class,
          AddImagesScreenViewModel_HiltModules.BindsModule.class,
          AddVideoScreenViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          NewAddCarActivityViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Makes ActivityC a child of ActivityRetainedC, so activity bindings can use retained-scope and
   * singleton bindings.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * The three injector interfaces are what let NewAddCarActivity, AddPostActivity and
   * AddPostActivity_ receive injection. The entry points expose the default view model factory,
   * and the builders for fragments and views.
   */
  @ActivityScoped
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements NewAddCarActivity_GeneratedInjector,
      AddPostActivity_GeneratedInjector,
      AddPostActivity__GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Makes FragmentC a child of ActivityC.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Makes ViewC a child of ActivityC, for views that are not tied to a fragment.
   */
  @dagger.Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Has no modules of its own; a ViewC resolves its bindings from ActivityC and the components
   * above it.
   */
  @ViewScoped
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Injects AddPostFragment and AddPostFragment_, and installs the builder for views that sit
   * inside a fragment.
   */
  @FragmentScoped
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  public abstract static class FragmentC implements AddPostFragment_GeneratedInjector,
      AddPostFragment__GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Makes ViewWithFragmentC a child of FragmentC, so its bindings can reach fragment-scoped ones.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @ViewScoped
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
