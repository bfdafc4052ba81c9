/*
 * Builds a FavoritesToUiTransformerImpl for Toothpick by resolving its single
 * ProductItemToUiTransformer dependency from the scope it is given and passing it to the
 * constructor. All five annotation flags report false, so the factory asks for no scoping,
 * singleton or releasable handling.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.transformers;

import toothpick.Factory;
import toothpick.Scope;

public final class FavoritesToUiTransformerImpl__Factory implements Factory<FavoritesToUiTransformerImpl> {
  @Override
  public FavoritesToUiTransformerImpl createInstance(Scope scope) {
    // getTargetScope returns its argument, so the lookup runs in the caller's scope.
    Scope scope1 = getTargetScope(scope);
    ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.ProductItemToUiTransformer productItemToUiTransformer = scope1.getInstance(ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.ProductItemToUiTransformer.class);
    return new FavoritesToUiTransformerImpl(productItemToUiTransformer);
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
