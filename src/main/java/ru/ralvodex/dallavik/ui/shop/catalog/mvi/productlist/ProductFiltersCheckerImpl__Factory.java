/*
 * Tells Toothpick how to build a ProductFiltersCheckerImpl by calling its no-argument constructor.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class ProductFiltersCheckerImpl__Factory implements Factory<ProductFiltersCheckerImpl> {
  @Override
  public ProductFiltersCheckerImpl createInstance(Scope scope) {
    // No dependencies are looked up, so each call yields a new checker.
    return new ProductFiltersCheckerImpl(
        );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    // All five annotation queries return false, so no singleton or scope marking is declared.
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
