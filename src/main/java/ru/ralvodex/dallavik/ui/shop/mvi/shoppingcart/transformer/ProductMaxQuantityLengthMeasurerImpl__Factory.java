/*
 * Supplies ProductMaxQuantityLengthMeasurerImpl to the Toothpick injector through its no-argument
 * constructor; the scope is never read, so a new object with no dependencies is built on every
 * call, and every annotation flag reports false.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ProductMaxQuantityLengthMeasurerImpl__Factory implements Factory<ProductMaxQuantityLengthMeasurerImpl> {
  @Override
  public ProductMaxQuantityLengthMeasurerImpl createInstance(Scope scope) {
    return new ProductMaxQuantityLengthMeasurerImpl();
  }

  /**
   * Passes the scope through unchanged, although createInstance does not use it.
   */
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
