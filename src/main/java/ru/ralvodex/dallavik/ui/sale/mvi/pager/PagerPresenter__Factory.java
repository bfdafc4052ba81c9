/*
 * Builds a PagerPresenter for Toothpick. createInstance looks up six dependencies in the given
 * scope and passes them to the constructor in a fixed order, which must match the constructor's
 * parameter list. Every flag method reports false, so this factory keeps no instance and each
 * createInstance call constructs a new presenter.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.pager;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.domain.sale.SaleModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

public final class PagerPresenter__Factory implements Factory<PagerPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public PagerPresenter createInstance(Scope scope) {
    // The target scope is the caller's scope unchanged, so each dependency must be resolvable from
    // it, either bound there or in a scope Toothpick reaches from it.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    Router router = targetScope.getInstance(Router.class);
    AnalyticsService analyticsService = targetScope.getInstance(AnalyticsService.class);
    DeeplinksModel deeplinksModel = targetScope.getInstance(DeeplinksModel.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    SaleModel saleModel = targetScope.getInstance(SaleModel.class);
    return new PagerPresenter(appSchedulers, router, analyticsService, deeplinksModel, dynamicResourceReader, saleModel);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
