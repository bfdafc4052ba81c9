/*
 * Supplies FavouriteSalesPresenter instances to the Toothpick container, resolving its six
 * constructor dependencies from the requesting scope and passing them in constructor order. Unlike
 * the detail presenters it asks for no screen key, so it needs only the models, router, analytics
 * and resource bindings. The marker flags all return false, so the container applies no singleton,
 * releasable or scope handling on this factory's account.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.favourite;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.core.TabChangeModel;
import ru.ralvodex.dallavik.domain.sale.SaleModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

public final class FavouriteSalesPresenter__Factory
implements Factory<FavouriteSalesPresenter> {
  @Override
  public FavouriteSalesPresenter createInstance(Scope scope) {
    // Lookups run in the requesting scope, so the presenter gets whichever TabChangeModel is bound
    // there or in a parent scope.
    Scope targetScope = this.getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    SaleModel saleModel = targetScope.getInstance(SaleModel.class);
    Router router = targetScope.getInstance(Router.class);
    AnalyticsService analyticsService = targetScope.getInstance(AnalyticsService.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    TabChangeModel tabChangeModel = targetScope.getInstance(TabChangeModel.class);
    return new FavouriteSalesPresenter(appSchedulers, saleModel, router, analyticsService, dynamicResourceReader, tabChangeModel);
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
