/*
 * Creates ShippingModelImpl for Toothpick from four dependencies resolved in the requesting scope.
 * These are schedulers, a DeliveryRepository, a ShoppingCartUpdateRepository and a
 * ShoppingCartRepository, passed to the constructor in that order. All annotation flags are false,
 * so the model is unscoped and each createInstance call constructs a new one.
 */
package ru.ralvodex.dallavik.domain.shop.shipping;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.dallavik.repository.shop.DeliveryRepository;
import ru.ralvodex.dallavik.repository.shop.ShoppingCartRepository;
import ru.ralvodex.dallavik.repository.shop.ShoppingCartUpdateRepository;

import toothpick.Factory;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings({
    "unchecked",
})
public final class ShippingModelImpl__Factory implements Factory<ShippingModelImpl> {
  @Override
  public ShippingModelImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
      DeliveryRepository deliveryRepository = targetScope.getInstance(DeliveryRepository.class);
      // The update repository is requested before the plain cart repository, matching the
      // constructor's third and fourth parameters. If any of these lookups throws, construction
      // stops before the model exists.
      ShoppingCartUpdateRepository shoppingCartUpdateRepository = targetScope.getInstance(ShoppingCartUpdateRepository.class);
      ShoppingCartRepository shoppingCartRepository = targetScope.getInstance(ShoppingCartRepository.class);
    return new ShippingModelImpl(appSchedulers, deliveryRepository, shoppingCartUpdateRepository, shoppingCartRepository);
  }

  // The target scope is the one passed in, so all four lookups share the same scope.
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
