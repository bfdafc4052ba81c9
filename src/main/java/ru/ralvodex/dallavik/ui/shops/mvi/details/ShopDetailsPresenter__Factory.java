/*
 * Builds ShopDetailsPresenter for Toothpick by pulling seven dependencies from the requesting
 * scope and passing them to its constructor. Every annotation flag reports false, so the factory
 * declares no scope, singleton or releasable binding.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.details;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.shops.ShopsModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ShopDetailsPresenter__Factory implements Factory<ShopDetailsPresenter> {

  @Override
  public boolean hasReleasableAnnotation() {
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
  
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
  
  @Override
  public ShopDetailsPresenter createInstance(Scope scope) {
    // getTargetScope returns the given scope unchanged, so every dependency is looked up from the
    // scope that asked for the presenter.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = (AppSchedulers) targetScope.getInstance(AppSchedulers.class);
    ShopsModel shopsModel = (ShopsModel) targetScope.getInstance(ShopsModel.class);
    // The screen's Params must be bound in the requesting scope or one of its parents before the
    // presenter is requested, or this lookup fails.
    ShopDetailsScreen.Params params = (ShopDetailsScreen.Params) targetScope.getInstance(ShopDetailsScreen.Params.class);
    ResourceReader resourceReader = (ResourceReader) targetScope.getInstance(ResourceReader.class);
    DynamicResourceReader dynamicResourceReader = (DynamicResourceReader) targetScope.getInstance(DynamicResourceReader.class);
    Router router = (Router) targetScope.getInstance(Router.class);
    AnalyticsService analyticsService = (AnalyticsService) targetScope.getInstance(AnalyticsService.class);
    // The arguments follow the order of the constructor's parameters. A change to that constructor
    // needs the same change here.
    return new ShopDetailsPresenter(appSchedulers,shopsModel,params,resourceReader,dynamicResourceReader,router,analyticsService);
  }
  
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
  
}
