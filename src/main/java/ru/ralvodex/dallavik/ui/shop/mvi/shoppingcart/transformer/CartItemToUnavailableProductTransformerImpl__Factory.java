/*
 * Builds a CartItemToUnavailableProductTransformerImpl for the Toothpick injector from three
 * collaborators resolved in the given scope; unlike the available-product transformer it takes no
 * quantity-length measurer or price calculator. Each createInstance call returns a new object, and
 * no scope, singleton or releasable marking is reported.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer;

import ru.ralvodex.base.domain.core.util.resources.ResourceReader;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class CartItemToUnavailableProductTransformerImpl__Factory implements Factory<CartItemToUnavailableProductTransformerImpl> {
  @Override
  public CartItemToUnavailableProductTransformerImpl createInstance(Scope scope) {
    // Dependencies are resolved in the caller's scope itself, since getTargetScope passes it
    // through unchanged.
    Scope targetScope = getTargetScope(scope);
    MoneyToTextTransformer param1 = targetScope.getInstance(MoneyToTextTransformer.class);
    ProductQuantityToStringTransformer param2 = targetScope.getInstance(ProductQuantityToStringTransformer.class);
    ResourceReader param3 = targetScope.getInstance(ResourceReader.class);
    return new CartItemToUnavailableProductTransformerImpl(param1, param2, param3);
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
