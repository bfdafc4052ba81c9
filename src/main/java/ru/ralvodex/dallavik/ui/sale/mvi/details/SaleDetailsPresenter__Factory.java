/*
 * Builds a SaleDetailsPresenter for the Toothpick container by pulling each of its nine
 * collaborators from the scope it is asked in and passing them to the constructor. Dependencies
 * resolve from that same scope, so the SaleDetailsKey for the screen has to be bound there, or in
 * a parent scope, before the presenter is requested. The five flag methods all answer false, so
 * the container sees no singleton, releasable or scope marker on this type.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.details;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.domain.purchases.PurchasesModel;
import ru.ralvodex.dallavik.domain.sale.SaleModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

public final class SaleDetailsPresenter__Factory
implements Factory<SaleDetailsPresenter> {
  @Override
  public SaleDetailsPresenter createInstance(Scope scope) {
    // The target scope is the caller's own scope, so a key bound in a screen's subscope reaches
    // the presenter through the lookups below.
    Scope targetScope = this.getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    SaleDetailsKey key = targetScope.getInstance(SaleDetailsKey.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    SaleModel saleModel = targetScope.getInstance(SaleModel.class);
    PurchasesModel purchasesModel = targetScope.getInstance(PurchasesModel.class);
    Router router = targetScope.getInstance(Router.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    DeeplinksModel deeplinksModel = targetScope.getInstance(DeeplinksModel.class);
    AnalyticsService analyticsService = targetScope.getInstance(AnalyticsService.class);
    // Arguments go in the constructor's parameter order; each value is fetched fresh from the
    // scope for this one instance.
    return new SaleDetailsPresenter(appSchedulers, key, resourceReader, saleModel, purchasesModel, router, dynamicResourceReader, deeplinksModel, analyticsService);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * This flag and the four below all return false, so the container is told of no releasable,
   * singleton or scope annotation and applies no such caching on this factory's account.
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
