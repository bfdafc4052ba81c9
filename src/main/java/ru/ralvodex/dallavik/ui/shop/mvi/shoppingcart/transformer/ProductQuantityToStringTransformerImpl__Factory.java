/*
 * Supplies ProductQuantityToStringTransformerImpl to the Toothpick injector by calling its
 * no-argument constructor, so it needs nothing from the scope. A new instance comes out of each
 * createInstance call, and all five annotation queries answer false.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ProductQuantityToStringTransformerImpl__Factory implements Factory<ProductQuantityToStringTransformerImpl> {
  /**
   * The scope argument goes unused because the transformer takes no dependencies.
   */
  @Override
  public ProductQuantityToStringTransformerImpl createInstance(Scope scope) {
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
}
