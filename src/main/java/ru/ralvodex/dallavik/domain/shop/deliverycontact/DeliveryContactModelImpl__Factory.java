/*
 * Builds a DeliveryContactModelImpl for Toothpick by fetching its three dependencies from the
 * requesting scope and passing them to the constructor. createInstance asks getTargetScope which
 * scope to resolve from, and that method returns the given scope, so lookups start from wherever
 * the injection was requested.
 */
package ru.ralvodex.dallavik.domain.shop.deliverycontact;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.dallavik.repository.shop.DeliveryRepository;
import ru.ralvodex.dallavik.repository.shop.ShoppingCartRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class DeliveryContactModelImpl__Factory implements Factory<DeliveryContactModelImpl> {
  @Override
  public DeliveryContactModelImpl createInstance(Scope scope) {
    // Resolving through getTargetScope keeps createInstance consistent with that method; the scope
    // is never swapped for a parent or an annotated one.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    DeliveryRepository deliveryRepository = targetScope.getInstance(DeliveryRepository.class);
    ShoppingCartRepository shoppingCartRepository = targetScope.getInstance(ShoppingCartRepository.class);
    return new DeliveryContactModelImpl(appSchedulers, deliveryRepository, shoppingCartRepository);
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // False here and in the other four flags means Toothpick neither caches nor releases the
    // instance and ties it to no particular scope.
    return false;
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
  public boolean hasReleasableAnnotation() {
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
