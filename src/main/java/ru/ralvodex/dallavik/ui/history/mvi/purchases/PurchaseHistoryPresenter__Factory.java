/*
 * Builds a PurchaseHistoryPresenter for the Toothpick injector by fetching its seven dependencies
 * from the scope and passing them to the constructor in its declared order. getTargetScope returns
 * the incoming scope unchanged, so each dependency is resolved where the request is made. All five
 * annotation queries return false, which leaves the presenter unscoped and uncached.
 */
package ru.ralvodex.dallavik.ui.history.mvi.purchases;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.domain.history.HistoryModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

public final class PurchaseHistoryPresenter__Factory implements Factory<PurchaseHistoryPresenter> {
  @Override
  public PurchaseHistoryPresenter createInstance(Scope scope) {
    // Each getInstance call must find a binding visible from the requesting scope, including the
    // analytics and deeplink models that only this presenter needs.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    HistoryModel historyModel = targetScope.getInstance(HistoryModel.class);
    DeeplinksModel deeplinksModel = targetScope.getInstance(DeeplinksModel.class);
    AnalyticsService analyticsService = targetScope.getInstance(AnalyticsService.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    Router router = targetScope.getInstance(Router.class);
    return new PurchaseHistoryPresenter(appSchedulers, historyModel, deeplinksModel, analyticsService, resourceReader, dynamicResourceReader, router);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * This answer and the four that follow are all false, so each request builds a new presenter and
   * nothing is kept in the scope.
   */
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
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
