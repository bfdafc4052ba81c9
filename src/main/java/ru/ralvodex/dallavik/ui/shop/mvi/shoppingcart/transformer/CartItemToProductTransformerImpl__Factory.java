/*
 * Builds a CartItemToProductTransformerImpl for the Toothpick injector by resolving its five
 * collaborators from the scope it is given and passing them to the constructor. All five flag
 * methods return false, and createInstance calls new on every use, so each request yields a fresh
 * instance rather than a cached one.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer;

import ru.ralvodex.base.domain.core.util.resources.ResourceReader;

import toothpick.Factory;
import toothpick.Scope;

import utils.PriceCalculator;

@SuppressWarnings("unchecked")
public final class CartItemToProductTransformerImpl__Factory implements Factory<CartItemToProductTransformerImpl> {
  @Override
  public CartItemToProductTransformerImpl createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so every dependency is looked up in the caller's
    // own scope.
    Scope targetScope = getTargetScope(scope);
    MoneyToTextTransformer param1 = targetScope.getInstance(MoneyToTextTransformer.class);
    ProductQuantityToStringTransformer param2 = targetScope.getInstance(ProductQuantityToStringTransformer.class);
    ProductMaxQuantityLengthMeasurer param3 = targetScope.getInstance(ProductMaxQuantityLengthMeasurer.class);
    PriceCalculator param4 = targetScope.getInstance(PriceCalculator.class);
    ResourceReader param5 = targetScope.getInstance(ResourceReader.class);
    return new CartItemToProductTransformerImpl(param1, param2, param3, param4, param5);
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
