/*
 * Creates ProductMaxQuantityLengthMeasurerImpl for the Toothpick injector, with every annotation
 * flag reported as false.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer;

import toothpick.Factory;
import toothpick.Scope;

public final class ProductMaxQuantityLengthMeasurerImpl__Factory implements Factory<ProductMaxQuantityLengthMeasurerImpl> {
  @Override
  public ProductMaxQuantityLengthMeasurerImpl createInstance(Scope scope) {
    // The constructor takes no arguments, so the scope is never consulted and no binding has to
    // exist for creation to succeed.
    return new ProductMaxQuantityLengthMeasurerImpl();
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
