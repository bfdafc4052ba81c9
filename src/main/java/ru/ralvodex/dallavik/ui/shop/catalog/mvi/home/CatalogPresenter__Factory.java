/*
 * Builds a CatalogPresenter for Toothpick by fetching each of its thirteen constructor
 * dependencies from the scope it is given. getTargetScope hands back that same scope, so every
 * lookup resolves where the request was made. Each annotation query returns false, so the factory
 * reports no scope, singleton or releasable marking for the presenter.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home;

import toothpick.Factory;
import toothpick.Scope;

public final class CatalogPresenter__Factory implements Factory<CatalogPresenter> {
  @Override
  public CatalogPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The thirteen lookups follow the constructor's parameter order one for one. Adding, removing
    // or reordering a constructor parameter needs the same change in this list, or the call no
    // longer compiles.
    return new CatalogPresenter(targetScope.getInstance(ru.ralvodex.base.core.util.AppSchedulers.class), targetScope.getInstance(ru.ralvodex.dallavik.domain.profile.ProfileModel.class), targetScope.getInstance(ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel.class), targetScope.getInstance(ru.ralvodex.dallavik.domain.shop.catalog.main.CatalogMainModel.class), targetScope.getInstance(ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModel.class), targetScope.getInstance(ru.ralvodex.base.domain.core.util.resources.ResourceReader.class), targetScope.getInstance(ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader.class), targetScope.getInstance(ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService.class), targetScope.getInstance(ru.ralvodex.dallavik.data.storage.persistence.PermissionsPersistence.class), targetScope.getInstance(ru.ralvodex.base.ui.mvi.core.routing.Router.class), targetScope.getInstance(ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.PromotionToUiTransformer.class), targetScope.getInstance(ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserProfileAndMajorityToUiTransformer.class), targetScope.getInstance(ru.ralvodex.dallavik.ui.routing.ShopTabRouter.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the incoming scope unchanged means no other scope is chosen for resolving the
    // presenter's dependencies.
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
}
