/*
 * Builds a FavoritesPresenter for the Toothpick dependency injector by pulling each of its nine
 * collaborators from a scope and passing them to the constructor. createInstance first asks
 * getTargetScope which scope to resolve in. Here that is the scope it was given, so every
 * dependency comes from the caller's scope. The five annotation flags all report false, so the
 * presenter class is treated as unmarked by scope, singleton or releasable annotations.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite;

import toothpick.Factory;
import toothpick.Scope;

public final class FavoritesPresenter__Factory implements Factory<FavoritesPresenter> {
  @Override
  public FavoritesPresenter createInstance(Scope scope) {
    // Every lookup goes through scope1, so changing getTargetScope redirects all nine lookups at
    // once.
    Scope scope1 = getTargetScope(scope);
    ru.ralvodex.base.core.util.AppSchedulers appSchedulers = scope1.getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
    ru.ralvodex.dallavik.domain.profile.ProfileModel profileModel = scope1.getInstance(ru.ralvodex.dallavik.domain.profile.ProfileModel.class);
    ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserProfileAndMajorityToUiTransformer userProfileAndMajorityToUiTransformer = scope1.getInstance(ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserProfileAndMajorityToUiTransformer.class);
    ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModel shoppingCartCatalogModel = scope1.getInstance(ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModel.class);
    ru.ralvodex.base.domain.core.util.resources.ResourceReader resourceReader = scope1.getInstance(ru.ralvodex.base.domain.core.util.resources.ResourceReader.class);
    ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader dynamicResourceReader = scope1.getInstance(ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader.class);
    ru.ralvodex.base.ui.mvi.core.routing.Router router = scope1.getInstance(ru.ralvodex.base.ui.mvi.core.routing.Router.class);
    ru.ralvodex.dallavik.domain.shop.product.favorites.FavoritesModel favoritesModel = scope1.getInstance(ru.ralvodex.dallavik.domain.shop.product.favorites.FavoritesModel.class);
    ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.transformers.FavoritesToUiTransformer favoritesToUiTransformer = scope1.getInstance(ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.transformers.FavoritesToUiTransformer.class);
    // All nine lookups finish before construction, so if any of them throws, no presenter is
    // created.
    return new FavoritesPresenter(appSchedulers, profileModel, userProfileAndMajorityToUiTransformer, shoppingCartCatalogModel, resourceReader, dynamicResourceReader, router, favoritesModel, favoritesToUiTransformer);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Toothpick reads these flags to decide whether to cache or release the instance; with all of
   * them false, this factory asks for no such handling.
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
