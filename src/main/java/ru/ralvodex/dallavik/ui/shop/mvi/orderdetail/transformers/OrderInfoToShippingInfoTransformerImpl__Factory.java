/*
 * Builds an OrderInfoToShippingInfoTransformerImpl for Toothpick. It resolves a ResourceReader and
 * an AddressToStringTransformer from the scope given by getTargetScope, which is always the passed
 * scope. All annotation flags return false.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers;

import ru.ralvodex.base.domain.core.util.resources.ResourceReader;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class OrderInfoToShippingInfoTransformerImpl__Factory implements Factory<OrderInfoToShippingInfoTransformerImpl> {
  @Override
  public OrderInfoToShippingInfoTransformerImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ResourceReader reader = (ResourceReader) targetScope.getInstance(ru.ralvodex.base.domain.core.util.resources.ResourceReader.class);
    // The address transformer is looked up by its interface, so the instance the scope binds to
    // AddressToStringTransformer is the one used. If nothing is bound to it, creation fails here.
    AddressToStringTransformer addressToStringTransformer = (AddressToStringTransformer) targetScope.getInstance(ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.AddressToStringTransformer.class);
    return new OrderInfoToShippingInfoTransformerImpl(reader, addressToStringTransformer);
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
