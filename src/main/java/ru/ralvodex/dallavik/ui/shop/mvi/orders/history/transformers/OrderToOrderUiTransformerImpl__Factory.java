/*
 * Builds an OrderToOrderUiTransformerImpl for the Toothpick container by fetching a ResourceReader
 * and a MoneyToTextTransformer from the requesting scope and passing them to the constructor.
 * Every annotation query answers false, so the container treats the binding as unscoped and not
 * singleton.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orders.history.transformers;

import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.MoneyToTextTransformer;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class OrderToOrderUiTransformerImpl__Factory implements Factory<OrderToOrderUiTransformerImpl> {
  @Override
  @SuppressWarnings("ConstantConditions")
  public OrderToOrderUiTransformerImpl createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so both dependencies are looked up in the
    // scope that asked for the transformer.
    Scope targetScope = getTargetScope(scope);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    MoneyToTextTransformer moneyToTextTransformer = targetScope.getInstance(MoneyToTextTransformer.class);
    return new OrderToOrderUiTransformerImpl(resourceReader, moneyToTextTransformer);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
