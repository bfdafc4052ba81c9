/*
 * Builds QuantityChangerImpl for Toothpick from a single dependency, a QuantityFormatter resolved
 * in the requesting scope. All annotation flags are false, so the changer is unscoped and freshly
 * constructed on each createInstance call.
 */
package ru.ralvodex.dallavik.domain.shop.shoppingcart;

import toothpick.Factory;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings({
    "unchecked",
})
public final class QuantityChangerImpl__Factory implements Factory<QuantityChangerImpl> {
  @Override
  public QuantityChangerImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The formatter is whatever the scope resolves for QuantityFormatter.
    // QuantityFormatterImpl__Factory in the same package builds a QuantityFormatterImpl with no
    // arguments.
    QuantityFormatter quantityFormatter = targetScope.getInstance(QuantityFormatter.class);
    return new QuantityChangerImpl(quantityFormatter);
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
