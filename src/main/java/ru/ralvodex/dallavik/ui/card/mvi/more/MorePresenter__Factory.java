/*
 * Builds a MorePresenter for the Toothpick container. createInstance looks up each of the
 * presenter's eight dependencies in the scope from getTargetScope, which is the scope passed in
 * unchanged. It then calls the constructor with them, so each call returns a new presenter. Every
 * annotation query returns false, so the container treats this factory as unscoped, not a
 * singleton and not releasable.
 */
package ru.ralvodex.dallavik.ui.card.mvi.more;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.core.util.ConnectivityService;
import ru.ralvodex.base.domain.core.util.config.ConfigApp;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

public final class MorePresenter__Factory implements Factory<MorePresenter> {
  @Override
  public MorePresenter createInstance(Scope scope) {
    // Because getTargetScope returns its argument, every lookup below goes to the scope the
    // container hands in, not to a parent or named scope.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    ConfigApp configApp = targetScope.getInstance(ConfigApp.class);
    ConnectivityService connectivityService = targetScope.getInstance(ConnectivityService.class);
    Router router = targetScope.getInstance(Router.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    DeeplinksModel deeplinksModel = targetScope.getInstance(DeeplinksModel.class);
    AnalyticsService analyticsService = targetScope.getInstance(AnalyticsService.class);
    // The arguments follow the constructor's parameter order. Adding or removing a dependency
    // means changing both a lookup above and this call.
    return new MorePresenter(appSchedulers, configApp, connectivityService, router, resourceReader, dynamicResourceReader, deeplinksModel, analyticsService);
  }

  /**
   * These five queries all return false, so no scope binding, singleton caching or release
   * handling is applied to presenters made here.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
