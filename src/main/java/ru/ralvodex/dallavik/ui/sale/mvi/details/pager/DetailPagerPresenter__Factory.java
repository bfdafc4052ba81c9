/*
 * Creates a DetailPagerPresenter for the Toothpick container, fetching its six constructor
 * dependencies from the scope the request arrives in and passing them in constructor order. A
 * DetailPagerKey must therefore be bound in that scope or in one of its parents. All five marker
 * flags answer false, so the container treats the presenter as unscoped and non-singleton.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.details.pager;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.dallavik.domain.dynamiclinks.DynamicLinksCreater;
import ru.ralvodex.dallavik.domain.sale.SaleModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

public final class DetailPagerPresenter__Factory
implements Factory<DetailPagerPresenter> {
  @Override
  public DetailPagerPresenter createInstance(Scope scope) {
    // The target scope is the requesting scope itself, so the lookups below see the caller's
    // bindings, including the pager key.
    Scope targetScope = this.getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    DetailPagerKey key = targetScope.getInstance(DetailPagerKey.class);
    SaleModel saleModel = targetScope.getInstance(SaleModel.class);
    AnalyticsService analyticsService = targetScope.getInstance(AnalyticsService.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    DynamicLinksCreater dynamicLinksCreater = targetScope.getInstance(DynamicLinksCreater.class);
    return new DetailPagerPresenter(appSchedulers, key, saleModel, analyticsService, dynamicResourceReader, dynamicLinksCreater);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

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
