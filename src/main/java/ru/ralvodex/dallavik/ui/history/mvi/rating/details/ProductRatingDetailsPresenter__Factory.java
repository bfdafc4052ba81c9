/*
 * Builds a ProductRatingDetailsPresenter by pulling its seven constructor dependencies, including
 * the screen's Params and the Router, out of the Toothpick scope that asks for it. Every
 * annotation flag is false, so the factory declares no scope, singleton or releasable handling for
 * the presenter.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating.details;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.history.HistoryModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

public final class ProductRatingDetailsPresenter__Factory implements Factory<ProductRatingDetailsPresenter> {

  @Override
  public ProductRatingDetailsPresenter createInstance(Scope currentScope) {
    // getTargetScope returns its argument unchanged, so every dependency is looked up in the
    // caller's own scope; each type must already be bound there or in a parent scope, or
    // getInstance fails.
    Scope targetScope = getTargetScope(currentScope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    HistoryModel historyModel = targetScope.getInstance(HistoryModel.class);
    AnalyticsService analyticsService = targetScope.getInstance(AnalyticsService.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    ProductRatingDetailsScreen.Params params = targetScope.getInstance(ProductRatingDetailsScreen.Params.class);
    Router router = targetScope.getInstance(Router.class);
    // The argument order has to match the presenter constructor's parameter order exactly, because
    // the values are passed by position.
    return new ProductRatingDetailsPresenter(appSchedulers, historyModel, analyticsService, resourceReader, dynamicResourceReader, params, router);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * These five flags all report false, so none of the scoping, singleton or releasable annotations
   * apply to this factory.
   */
  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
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
}
