/*
 * Builds a PreferredPresenter for Toothpick. createInstance looks up eight dependencies in the
 * given scope and hands them to the constructor in its parameter order. Adding, removing or
 * reordering a constructor parameter therefore needs the same change here. All five annotation
 * flags report false, so nothing here caches the result and every call returns a fresh presenter.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.preferred;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.core.TabChangeModel;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.domain.sale.SaleModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

public final class PreferredPresenter__Factory implements Factory<PreferredPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public PreferredPresenter createInstance(Scope scope) {
    // getTargetScope returns its argument, so every lookup below runs in the caller's scope, and
    // all of them finish before the constructor is called.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    Router router = targetScope.getInstance(Router.class);
    SaleModel saleModel = targetScope.getInstance(SaleModel.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    AnalyticsService analyticsService = targetScope.getInstance(AnalyticsService.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    TabChangeModel tabChangeModel = targetScope.getInstance(TabChangeModel.class);
    DeeplinksModel deeplinksModel = targetScope.getInstance(DeeplinksModel.class);
    return new PreferredPresenter(appSchedulers, router, saleModel, resourceReader, analyticsService, dynamicResourceReader, tabChangeModel, deeplinksModel);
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
