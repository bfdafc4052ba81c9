/*
 * Builds a GoCatalogPresenter for Toothpick by resolving fourteen collaborators from a scope and
 * passing them to the constructor by position. createInstance resolves the target scope once
 * through getTargetScope, which returns the scope passed in. It then performs each lookup in
 * constructor order before constructing the presenter. The five annotation flags all return false.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog;

import toothpick.Factory;
import toothpick.Scope;

public final class GoCatalogPresenter__Factory implements Factory<GoCatalogPresenter> {
  @Override
  public GoCatalogPresenter createInstance(Scope scope) {
    // Every lookup below uses scope1, so overriding getTargetScope would move all fourteen lookups
    // to another scope together.
    Scope scope1 = getTargetScope(scope);
    // Lookups run one at a time in this order; if one throws, the later ones are never attempted
    // and no presenter is built.
    ru.ralvodex.base.core.util.AppSchedulers appSchedulers = scope1.getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
    ru.ralvodex.dallavik.domain.profile.ProfileModel profileModel = scope1.getInstance(ru.ralvodex.dallavik.domain.profile.ProfileModel.class);
    ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel deeplinksModel = scope1.getInstance(ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel.class);
    ru.ralvodex.dallavik.domain.shop.catalog.main.SparGoCatalogModel sparGoCatalogModel = scope1.getInstance(ru.ralvodex.dallavik.domain.shop.catalog.main.SparGoCatalogModel.class);
    ru.ralvodex.dallavik.domain.shop.catalog.main.CatalogMainModel catalogMainModel = scope1.getInstance(ru.ralvodex.dallavik.domain.shop.catalog.main.CatalogMainModel.class);
    ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModel shoppingCartCatalogModel = scope1.getInstance(ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModel.class);
    ru.ralvodex.base.domain.core.util.resources.ResourceReader resourceReader = scope1.getInstance(ru.ralvodex.base.domain.core.util.resources.ResourceReader.class);
    ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService analyticsService = scope1.getInstance(ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService.class);
    ru.ralvodex.dallavik.data.storage.persistence.PermissionsPersistence permissionsPersistence = scope1.getInstance(ru.ralvodex.dallavik.data.storage.persistence.PermissionsPersistence.class);
    ru.ralvodex.base.ui.mvi.core.routing.Router router = scope1.getInstance(ru.ralvodex.base.ui.mvi.core.routing.Router.class);
    ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.transformer.GoProductItemToUiTransformer goProductItemToUiTransformer = scope1.getInstance(ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.transformer.GoProductItemToUiTransformer.class);
    ru.ralvodex.dallavik.domain.shop.ixvaren.AddressSuggestModel addressSuggestModel = scope1.getInstance(ru.ralvodex.dallavik.domain.shop.ixvaren.AddressSuggestModel.class);
    ru.ralvodex.dallavik.ui.routing.ShopTabRouter shopTabRouter = scope1.getInstance(ru.ralvodex.dallavik.ui.routing.ShopTabRouter.class);
    ru.ralvodex.base.domain.core.util.config.MarketPlaceConfig marketPlaceConfig = scope1.getInstance(ru.ralvodex.base.domain.core.util.config.MarketPlaceConfig.class);
    // The factory keeps none of the resolved references, so each createInstance call performs a
    // fresh set of lookups.
    return new GoCatalogPresenter(appSchedulers, profileModel, deeplinksModel, sparGoCatalogModel, catalogMainModel, shoppingCartCatalogModel, resourceReader, analyticsService, permissionsPersistence, router, goProductItemToUiTransformer, addressSuggestModel, shopTabRouter, marketPlaceConfig);
  }

  /**
   * Returns its argument unchanged, so dependencies come from whichever scope asks for the
   * presenter.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * This flag and the ones below describe annotations on the presenter class. Because all of them
   * are false, this factory requests no scope binding, singleton caching or release handling.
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
