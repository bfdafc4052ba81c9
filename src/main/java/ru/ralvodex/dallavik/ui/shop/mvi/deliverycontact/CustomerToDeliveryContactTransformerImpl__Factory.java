/*
 * Toothpick factory that creates a CustomerToDeliveryContactTransformerImpl from a ResourceReader
 * and a PhoneFormatter resolved in the given scope. The target scope is the incoming one, and
 * every annotation flag is false, so no scoping or singleton behaviour is declared.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact;

import ru.ralvodex.base.domain.core.util.resources.ResourceReader;

import toothpick.Factory;
import toothpick.Scope;

public final class CustomerToDeliveryContactTransformerImpl__Factory implements Factory<CustomerToDeliveryContactTransformerImpl> {
  @Override
  public CustomerToDeliveryContactTransformerImpl createInstance(Scope scope) {
    Scope target = getTargetScope(scope);
    ResourceReader resourceReader = target.getInstance(ResourceReader.class);
    PhoneFormatter phoneFormatter = target.getInstance(PhoneFormatter.class);
    // Arguments follow the constructor's order: the resource reader first, then the phone
    // formatter.
    return new CustomerToDeliveryContactTransformerImpl(resourceReader, phoneFormatter);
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

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
