/*
 * Toothpick factory that builds a PurchaseChequePresenter by pulling eight dependencies from the
 * scope it is given, including the cheque screen's Params, and passing them to the constructor.
 * The presenter is resolved in that same scope, and every annotation flag reports false, so
 * Toothpick treats it as neither scoped, singleton nor releasable.
 */
package ru.ralvodex.dallavik.ui.history.mvi.cheque;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.domain.history.HistoryModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

public final class PurchaseChequePresenter__Factory implements Factory<PurchaseChequePresenter> {
  /**
   * Each constructor argument is resolved from the target scope in the constructor's parameter
   * order.
   */
  @Override public PurchaseChequePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    HistoryModel historyModel = targetScope.getInstance(HistoryModel.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    ChequeScreen.Params screenParams = targetScope.getInstance(ChequeScreen.Params.class);
    Router router = targetScope.getInstance(Router.class);
    DeeplinksModel deeplinksModel = targetScope.getInstance(DeeplinksModel.class);
    AnalyticsService analyticsService = targetScope.getInstance(AnalyticsService.class);
    return new PurchaseChequePresenter(appSchedulers, historyModel, resourceReader, dynamicResourceReader, screenParams, router, deeplinksModel, analyticsService);
  }

  /**
   * Returns the scope passed in, so dependencies come from whichever scope the presenter is
   * requested from.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every flag here is false, so nothing ties the created presenter to a scope or marks it for
   * release.
   */
  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
