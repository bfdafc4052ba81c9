/*
 * Creates ProductQuantityToStringTransformerImpl for the Toothpick injector, with every annotation
 * flag reported as false.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer;

import toothpick.Factory;
import toothpick.Scope;

public final class ProductQuantityToStringTransformerImpl__Factory implements Factory<ProductQuantityToStringTransformerImpl> {
  @Override
  public ProductQuantityToStringTransformerImpl createInstance(Scope scope) {
    // No dependencies are needed, so the scope argument goes unused and creation cannot fail on a
    // missing binding.
    return new ProductQuantityToStringTransformerImpl();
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}
