/*
 * Builds a CategoryPresenter for the Toothpick container, taking nine collaborators from the given
 * scope: schedulers, profile model, the profile-to-UI transformer, the cart and category models,
 * permission storage, two resource readers and the router. getTargetScope returns the scope
 * unchanged, and every annotation check returns false. As a result, the container is told of no
 * scope, singleton or releasable annotation on the presenter.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.category;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class CategoryPresenter__Factory implements Factory<ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.CategoryPresenter> {
  @Override
  public ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.CategoryPresenter createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);

    return new ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.CategoryPresenter(
        parentScope.getInstance(ru.ralvodex.base.core.util.AppSchedulers.class)
        , parentScope.getInstance(ru.ralvodex.dallavik.domain.profile.ProfileModel.class)
        , parentScope.getInstance(ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserProfileAndMajorityToUiTransformer.class)
        , parentScope.getInstance(ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModel.class)
        , parentScope.getInstance(ru.ralvodex.dallavik.data.storage.persistence.PermissionsPersistence.class)
        , parentScope.getInstance(ru.ralvodex.dallavik.domain.shop.catalog.category.CategoryModel.class)
        , parentScope.getInstance(ru.ralvodex.base.domain.core.util.resources.ResourceReader.class)
        , parentScope.getInstance(ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader.class)
        , parentScope.getInstance(ru.ralvodex.base.ui.mvi.core.routing.Router.class)
    );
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

}
