/*
 * Tells the Toothpick dependency-injection container how to build a
 * ProductFilterToUiTransformerImpl by calling its no-argument constructor.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.transformer;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class ProductFilterToUiTransformerImpl__Factory implements Factory<ProductFilterToUiTransformerImpl> {
  @Override
  public ProductFilterToUiTransformerImpl createInstance(Scope scope) {
    // Nothing is read from the scope, so each call returns a new, independent object.
    return new ProductFilterToUiTransformerImpl(
        );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    // All five annotation queries in this class return false, so the container sees no singleton,
    // releasable or scope marking on the type.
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

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
