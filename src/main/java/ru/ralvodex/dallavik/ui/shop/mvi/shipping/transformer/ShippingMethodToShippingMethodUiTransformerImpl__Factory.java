/*
 * Toothpick factory that looks up a MoneyToTextTransformer in the target scope and hands it to a
 * new ShippingMethodToShippingMethodUiTransformerImpl. The target scope is the caller's scope
 * unchanged, and every annotation query answers false.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping.transformer;

import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.MoneyToTextTransformer;

import toothpick.Factory;
import toothpick.Scope;

public final class ShippingMethodToShippingMethodUiTransformerImpl__Factory implements Factory<ShippingMethodToShippingMethodUiTransformerImpl> {

  public ShippingMethodToShippingMethodUiTransformerImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The dependency is resolved from the scope that getTargetScope returns, then cast to its
    // declared type.
    MoneyToTextTransformer moneyToTextTransformer = (MoneyToTextTransformer) targetScope.getInstance(MoneyToTextTransformer.class);
    return new ShippingMethodToShippingMethodUiTransformerImpl(moneyToTextTransformer);
  }

  public Scope getTargetScope(Scope scope) {
    Scope targetScope = scope;
    
    return targetScope;
  }

  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  public boolean hasScopeAnnotation() {
    return false;
  }

  public boolean hasSingletonAnnotation() {
    return false;
  }

  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  public boolean hasReleasableAnnotation() {
    return false;
  }
}
