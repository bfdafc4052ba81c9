/*
 * Builds a GoProductListPresenter for the Toothpick dependency injector. createInstance asks the
 * target scope for each of the thirteen constructor dependencies by class, then passes them to the
 * constructor in the same order. Because getTargetScope returns the caller's scope, every lookup
 * runs against the scope that requested the presenter. All the annotation flags report false, so
 * the injector gets no scope, singleton or releasable marking for this type.
 */
package go.productlist;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.config.MarketPlaceConfig;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.data.storage.persistence.PermissionsPersistence;
import ru.ralvodex.dallavik.domain.shop.ixvaren.AddressSuggestModel;
import ru.ralvodex.dallavik.domain.shop.catalog.main.SparGoCatalogModel;
import ru.ralvodex.dallavik.domain.shop.product.favorites.FavoritesModel;
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.transformer.GoProductItemToUiTransformer;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GoProductListPresenter__Factory implements Factory<GoProductListPresenter> {
@Override
  public GoProductListPresenter createInstance(Scope scope) {
    // Resolving through getTargetScope keeps the choice of lookup scope in one method; here it is
    // the same object that was passed in.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    // Params is fetched like any other dependency, so a GoProductListScreen.Params must be
    // obtainable from this scope before the presenter is requested.
    GoProductListScreen.Params params = targetScope.getInstance(GoProductListScreen.Params.class);
    PermissionsPersistence permissionsPersistence = targetScope.getInstance(PermissionsPersistence.class);
    ShoppingCartCatalogModel shoppingCartCatalogModel = targetScope.getInstance(ShoppingCartCatalogModel.class);
    SparGoCatalogModel sparGoCatalogModel = targetScope.getInstance(SparGoCatalogModel.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    AnalyticsService analyticsService = targetScope.getInstance(AnalyticsService.class);
    Router router = targetScope.getInstance(Router.class);
    AddressSuggestModel addressSuggestModel = targetScope.getInstance(AddressSuggestModel.class);
    GoProductItemToUiTransformer goProductItemToUiTransformer = targetScope.getInstance(GoProductItemToUiTransformer.class);
    FavoritesModel favoritesModel = targetScope.getInstance(FavoritesModel.class);
    MarketPlaceConfig marketPlaceConfig = targetScope.getInstance(MarketPlaceConfig.class);
    // Arguments follow the constructor's parameter order, so a new dependency on the presenter
    // needs a matching lookup here in the same position.
    return new GoProductListPresenter(appSchedulers, params, permissionsPersistence, shoppingCartCatalogModel, sparGoCatalogModel, resourceReader, dynamicResourceReader, analyticsService, router, addressSuggestModel, goProductItemToUiTransformer, favoritesModel, marketPlaceConfig
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With every flag false, Toothpick treats the presenter as unscoped and builds a new instance
   * per request instead of keeping one.
   */
  @Override
  public boolean hasReleasableAnnotation() {
  return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
  public boolean hasSingletonAnnotation() {
  return false;
  }
}
