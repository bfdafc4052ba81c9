/*
 * Toothpick factory that builds ShippingTimeToShippingTimeUiTransformerImpl with its no-argument
 * constructor and ignores the scope. Every annotation query answers false.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping.transformer;

import toothpick.Factory;
import toothpick.Scope;

public final class ShippingTimeToShippingTimeUiTransformerImpl__Factory implements Factory<ShippingTimeToShippingTimeUiTransformerImpl> {

  public ShippingTimeToShippingTimeUiTransformerImpl createInstance(Scope scope) {
    return new ShippingTimeToShippingTimeUiTransformerImpl();
  }

  public Scope getTargetScope(Scope scope) {
    // The target scope is simply the scope passed in.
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
