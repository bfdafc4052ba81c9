/*
 * Builds QuantityFormatterImpl for Toothpick through its no-argument constructor. The false flags
 * mark the class as unscoped and uncached.
 */
package ru.ralvodex.dallavik.domain.shop.shoppingcart;

import toothpick.Factory;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings({
    "unchecked",
})
public final class QuantityFormatterImpl__Factory implements Factory<QuantityFormatterImpl> {
  @Override
  public QuantityFormatterImpl createInstance(Scope scope) {
    // With nothing to inject, the scope argument is unused here and getTargetScope is not
    // consulted.
    return new QuantityFormatterImpl();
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
  public boolean hasSingletonAnnotation() {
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
}
