/*
 * Creates a GoFavoritesPresenter for the Toothpick injector by resolving eleven dependencies from
 * the scope passed in and handing them to the constructor in a fixed order. Each annotation query
 * answers false and getTargetScope returns its argument, so resolution happens in the caller's
 * scope with no scoping, singleton or releasable behaviour declared.
 */
package go.favorites;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.config.MarketPlaceConfig;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.shop.ixvaren.AddressSuggestModel;
import ru.ralvodex.dallavik.domain.shop.catalog.main.SparGoCatalogModel;
import ru.ralvodex.dallavik.domain.shop.product.favorites.FavoritesModel;
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.transformer.GoProductItemToUiTransformer;

import toothpick.Factory;
import toothpick.Scope;

public final class GoFavoritesPresenter__Factory implements Factory<GoFavoritesPresenter> {
  @Override
  public GoFavoritesPresenter createInstance(Scope scope) {
    // The target scope is the one given, so each dependency has to be reachable from that scope or
    // its parents.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    ShoppingCartCatalogModel shoppingCartCatalogModel = targetScope.getInstance(ShoppingCartCatalogModel.class);
    SparGoCatalogModel sparGoCatalogModel = targetScope.getInstance(SparGoCatalogModel.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    AnalyticsService analyticsService = targetScope.getInstance(AnalyticsService.class);
    Router router = targetScope.getInstance(Router.class);
    // DynamicResourceReader is a separate type from ResourceReader, so it is looked up in its own
    // call, and both must be bound.
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    AddressSuggestModel addressSuggestModel = targetScope.getInstance(AddressSuggestModel.class);
    GoProductItemToUiTransformer goProductItemToUiTransformer = targetScope.getInstance(GoProductItemToUiTransformer.class);
    FavoritesModel favoritesModel = targetScope.getInstance(FavoritesModel.class);
    MarketPlaceConfig marketPlaceConfig = targetScope.getInstance(MarketPlaceConfig.class);
    // The argument order has to match the presenter constructor's parameter list exactly;
    // reordering these variables would hand dependencies to the wrong parameters wherever types
    // allow it.
    return new GoFavoritesPresenter(appSchedulers, shoppingCartCatalogModel, sparGoCatalogModel, resourceReader, analyticsService, router, dynamicResourceReader, addressSuggestModel, goProductItemToUiTransformer, favoritesModel, marketPlaceConfig);
  }

  /**
   * Reporting no scope annotation means the injector does not tie the presenter to any particular
   * scope when it creates one.
   */
  @Override
  public boolean hasScopeAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
