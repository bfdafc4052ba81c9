/*
 * Creates MarketPlacePresenter for the Toothpick injector by resolving eight collaborators from
 * the requesting scope: schedulers, two resource readers, two routers and three domain models.
 * getTargetScope returns the scope unchanged, so every lookup happens in whichever scope asked for
 * the presenter. All annotation flags are false, so this factory does not mark the presenter as
 * scoped or singleton.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.domain.main.RProcModel;
import ru.ralvodex.dallavik.domain.shop.catalog.main.SparGoCatalogModel;
import ru.ralvodex.dallavik.ui.routing.ShopTabRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class MarketPlacePresenter__Factory implements Factory<MarketPlacePresenter> {
  @Override
  public MarketPlacePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    // Router and ShopTabRouter are separate bindings; each must be reachable from the scope for
    // creation to succeed.
    Router router = targetScope.getInstance(Router.class);
    ShopTabRouter shopTabRouter = targetScope.getInstance(ShopTabRouter.class);
    SparGoCatalogModel sparGoCatalogModel = targetScope.getInstance(SparGoCatalogModel.class);
    RProcModel rProcModel = targetScope.getInstance(RProcModel.class);
    DeeplinksModel deeplinksModel = targetScope.getInstance(DeeplinksModel.class);
    // Arguments are passed positionally in the order the constructor declares them.
    return new MarketPlacePresenter(appSchedulers, resourceReader, dynamicResourceReader, router, shopTabRouter, sparGoCatalogModel, rProcModel, deeplinksModel);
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
  public boolean hasProvidesReleasableAnnotation() {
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
}
