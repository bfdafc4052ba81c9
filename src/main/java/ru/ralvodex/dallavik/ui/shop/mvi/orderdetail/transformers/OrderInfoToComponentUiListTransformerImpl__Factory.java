/*
 * Builds an OrderInfoToComponentUiListTransformerImpl for Toothpick by resolving its five
 * dependencies from one scope and passing them to the constructor. The dependencies are a
 * ResourceReader, the payment-method, money and product-quantity transformers, and the
 * shipping-info transformer. getTargetScope returns the given scope unchanged, so every lookup
 * happens in the scope the caller passes. All five annotation flags return false, so the factory
 * reports no singleton, releasable or scope annotation.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers;

import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.MoneyToTextTransformer;
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.ProductQuantityToStringTransformer;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class OrderInfoToComponentUiListTransformerImpl__Factory implements Factory<OrderInfoToComponentUiListTransformerImpl> {
  @Override
  public OrderInfoToComponentUiListTransformerImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookups run in the same order as the constructor's parameters. If any dependency is not
    // bound, the lookup fails before the constructor is reached.
    ResourceReader reader = (ResourceReader) targetScope.getInstance(ru.ralvodex.base.domain.core.util.resources.ResourceReader.class);
    PaymentMethodToUiTransformer paymentMethodToUiTransformer = (PaymentMethodToUiTransformer) targetScope.getInstance(ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.PaymentMethodToUiTransformer.class);
    MoneyToTextTransformer moneyToTextTransformer = (MoneyToTextTransformer) targetScope.getInstance(ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.MoneyToTextTransformer.class);
    // This resolves the shipping-info transformer by its interface, so whatever the scope binds to
    // OrderInfoToShippingInfoTransformer is what the new instance receives.
    OrderInfoToShippingInfoTransformer orderInfoToShippingInfoTransformer = (OrderInfoToShippingInfoTransformer) targetScope.getInstance(ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.OrderInfoToShippingInfoTransformer.class);
    ProductQuantityToStringTransformer productQuantityToStringTransformer = (ProductQuantityToStringTransformer) targetScope.getInstance(ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.ProductQuantityToStringTransformer.class);
    // The argument order must match the constructor's parameter list exactly, because each
    // argument has a distinct type.
    return new OrderInfoToComponentUiListTransformerImpl(reader, paymentMethodToUiTransformer, moneyToTextTransformer, orderInfoToShippingInfoTransformer, productQuantityToStringTransformer);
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
