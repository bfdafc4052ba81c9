/*
 * Toothpick factory for SearchResponseToUiTransformerImpl. It pulls one ProductItemToUiTransformer
 * from the scope and hands it to the constructor. The false flags mean every injection produces a
 * separate transformer instead of a cached one.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.search;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.ProductItemToUiTransformer;

import toothpick.Factory;
import toothpick.Scope;

/**
 * This class represents a factory for creating instances of
 * {@link SearchResponseToUiTransformerImpl}.
 * @see SearchResponseToUiTransformerImpl
 */
public final class SearchResponseToUiTransformerImpl__Factory implements Factory<SearchResponseToUiTransformerImpl> {

  public SearchResponseToUiTransformerImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Looked up in the scope returned by getTargetScope, which is the scope passed in.
    ProductItemToUiTransformer productItemToUiTransformer = targetScope.getInstance(ProductItemToUiTransformer.class);
    return new SearchResponseToUiTransformerImpl(
        productItemToUiTransformer
);
  }

  public boolean hasScopeAnnotation() {
    return false;
  }

  public boolean hasSingletonAnnotation() {
    return false;
  }

  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  public boolean hasReleasableAnnotation() {
    return false;
  }

  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // No scope annotation applies, so the given scope is returned unchanged.
    return scope;
  }



}
