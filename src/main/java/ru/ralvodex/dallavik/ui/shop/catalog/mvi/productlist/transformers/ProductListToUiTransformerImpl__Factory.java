/*
 * Toothpick factory for ProductListToUiTransformerImpl. It resolves the single
 * ProductItemToUiTransformer dependency from the target scope and passes it to the constructor.
 * All flag methods return false, so instances are neither cached nor tied to a scope.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.transformers;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.ProductItemToUiTransformer;

import toothpick.Factory;
import toothpick.Scope;

/**
 * This class represents a factory for creating instances of
 * {@link ProductListToUiTransformerImpl}.
 * @see ProductListToUiTransformerImpl
 */
public final class ProductListToUiTransformerImpl__Factory implements Factory<ProductListToUiTransformerImpl> {

  public ProductListToUiTransformerImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Resolved from the scope returned by getTargetScope, which is the caller's scope itself.
    ProductItemToUiTransformer productItemToUiTransformer = targetScope.getInstance(ProductItemToUiTransformer.class);
    return new ProductListToUiTransformerImpl(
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
    // Identity mapping: the class is not bound to any narrower or wider scope.
    return scope;
  }



}
