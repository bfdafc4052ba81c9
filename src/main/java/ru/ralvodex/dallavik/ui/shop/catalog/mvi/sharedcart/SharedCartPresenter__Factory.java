/*
 * Toothpick factory that builds a new SharedCartPresenter on every createInstance call. It
 * resolves the presenter's eight constructor dependencies from the given scope in constructor
 * order, including the screen's Params. Every annotation query returns false, so the factory ties
 * the presenter to no particular scope and marks it neither singleton nor releasable.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.profile.ProfileModel;
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModel;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserProfileAndMajorityToUiTransformer;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.transformers.SharedCartTransformer;

import toothpick.Factory;
import toothpick.Scope;

public final class SharedCartPresenter__Factory implements Factory<SharedCartPresenter> {
  @Override
  public SharedCartPresenter createInstance(Scope scope) {
    // The target scope is the caller's scope itself. All eight dependencies, including
    // SharedCartScreen.Params, must therefore be resolvable from the scope the presenter is
    // requested from.
    scope = getTargetScope(scope);
    return new SharedCartPresenter(
        scope.getInstance(AppSchedulers.class),
        scope.getInstance(SharedCartScreen.Params.class),
        scope.getInstance(ProfileModel.class),
        scope.getInstance(Router.class),
        scope.getInstance(ResourceReader.class),
        scope.getInstance(ShoppingCartCatalogModel.class),
        scope.getInstance(SharedCartTransformer.class),
        scope.getInstance(UserProfileAndMajorityToUiTransformer.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
