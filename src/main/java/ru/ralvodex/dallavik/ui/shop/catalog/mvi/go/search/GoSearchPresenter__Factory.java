/*
 * Builds a GoSearchPresenter for the Toothpick injector. It fetches each of the presenter's twelve
 * constructor dependencies from the scope it is given and passes them into the constructor in the
 * same order. All five annotation queries answer false. So nothing here asks the injector to cache
 * the presenter, release it, or tie it to a particular scope.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.config.MarketPlaceConfig;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.shop.ixvaren.AddressSuggestModel;
import ru.ralvodex.dallavik.domain.shop.catalog.main.SparGoCatalogModel;
import ru.ralvodex.dallavik.domain.shop.search.main.SearchMainModel;
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.transformer.GoProductItemToUiTransformer;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class GoSearchPresenter__Factory implements Factory<GoSearchPresenter> {
  @Override
  public GoSearchPresenter createInstance(Scope scope) {
    // All lookups go through the target scope, which here is the caller's scope itself, so every
    // dependency must be obtainable from it.
    Scope targetScope = getTargetScope(scope);
    // The screen params are looked up like any other dependency, so the scope has to be able to
    // supply them before the presenter is requested.
    GoSearchScreen.Params params = targetScope.getInstance(GoSearchScreen.Params.class);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    Router router = targetScope.getInstance(Router.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    SearchMainModel searchMainModel = targetScope.getInstance(SearchMainModel.class);
    SparGoCatalogModel sparGoCatalogModel = targetScope.getInstance(SparGoCatalogModel.class);
    ShoppingCartCatalogModel shoppingCartCatalogModel = targetScope.getInstance(ShoppingCartCatalogModel.class);
    GoProductItemToUiTransformer goProductItemToUiTransformer = targetScope.getInstance(GoProductItemToUiTransformer.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    AnalyticsService analyticsService = targetScope.getInstance(AnalyticsService.class);
    AddressSuggestModel addressSuggestModel = targetScope.getInstance(AddressSuggestModel.class);
    MarketPlaceConfig marketPlaceConfig = targetScope.getInstance(MarketPlaceConfig.class);
    // Arguments follow the constructor's parameter order; when the constructor gains or loses a
    // parameter, add or remove the lookup above and the argument here in the same position.
    return new GoSearchPresenter(params, appSchedulers, router, resourceReader, searchMainModel, sparGoCatalogModel, shoppingCartCatalogModel, goProductItemToUiTransformer, dynamicResourceReader, analyticsService, addressSuggestModel, marketPlaceConfig);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The presenter carries no scope annotation, so resolution stays in the scope the factory was
    // called with.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // Like the flags below, this tells the injector that the presenter has no releasable,
    // singleton, provider or scope annotation to honour.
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
