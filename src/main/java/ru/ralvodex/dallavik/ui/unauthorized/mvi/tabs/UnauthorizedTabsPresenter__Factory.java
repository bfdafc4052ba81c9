/*
 * Assembles UnauthorizedTabsPresenter for Toothpick from eight dependencies, each fetched by class
 * from the scope passed in. The lookups run in constructor-argument order, so a missing binding in
 * any of them ends creation before the presenter exists. getTargetScope returns the given scope
 * unchanged, and every has*Annotation method returns false. The factory therefore ties the
 * presenter to no scope and marks it neither singleton nor releasable.
 */
package ru.ralvodex.dallavik.ui.unauthorized.mvi.tabs;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.dallavik.domain.core.TabChangeModel;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.domain.launch.LaunchModel;
import ru.ralvodex.dallavik.domain.notifications.NotificationsModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

public final class UnauthorizedTabsPresenter__Factory implements Factory<UnauthorizedTabsPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public UnauthorizedTabsPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Each getInstance call passes only a class and no name, so only an unnamed binding for each
    // type is used.
    AppSchedulers appSchedulers = (AppSchedulers) targetScope.getInstance(AppSchedulers.class);
    ResourceReader resourceReader = (ResourceReader) targetScope.getInstance(ResourceReader.class);
    NotificationsModel notificationsModel = (NotificationsModel) targetScope.getInstance(NotificationsModel.class);
    AnalyticsService analyticsService = (AnalyticsService) targetScope.getInstance(AnalyticsService.class);
    DeeplinksModel deeplinksModel = (DeeplinksModel) targetScope.getInstance(DeeplinksModel.class);
    DynamicResourceReader dynamicResourceReader = (DynamicResourceReader) targetScope.getInstance(DynamicResourceReader.class);
    TabChangeModel tabChangeModel = (TabChangeModel) targetScope.getInstance(TabChangeModel.class);
    LaunchModel launchModel = (LaunchModel) targetScope.getInstance(LaunchModel.class);
    // The argument order follows the presenter's constructor parameters, so a change to that
    // constructor needs the matching change here and in the lookups above.
    return new UnauthorizedTabsPresenter(appSchedulers, resourceReader, notificationsModel, analyticsService, deeplinksModel, dynamicResourceReader, tabChangeModel, launchModel);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
