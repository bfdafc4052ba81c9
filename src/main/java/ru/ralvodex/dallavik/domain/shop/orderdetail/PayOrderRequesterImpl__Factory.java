/*
 * Supplies Toothpick with PayOrderRequesterImpl instances, each wrapping the OrderRepository found
 * in the requesting scope.
 */
package ru.ralvodex.dallavik.domain.shop.orderdetail;

import ru.ralvodex.dallavik.repository.shop.OrderRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class PayOrderRequesterImpl__Factory implements Factory<PayOrderRequesterImpl> {
  @Override
  public PayOrderRequesterImpl createInstance(Scope scope) {
    // The target scope is fetched inline because only one dependency is needed; it is still the
    // given scope, so the repository resolves from wherever the requester was asked for.
    OrderRepository orderRepository = getTargetScope(scope).getInstance(OrderRepository.class);
    return new PayOrderRequesterImpl(orderRepository);
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
