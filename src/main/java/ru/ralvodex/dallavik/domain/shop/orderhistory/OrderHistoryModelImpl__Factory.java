/*
 * Builds OrderHistoryModelImpl for Toothpick by resolving schedulers and the order repository from
 * the given scope and passing them to the constructor.
 */
package ru.ralvodex.dallavik.domain.shop.orderhistory;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.dallavik.repository.shop.OrderRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class OrderHistoryModelImpl__Factory implements Factory<OrderHistoryModelImpl> {
  @Override
  public OrderHistoryModelImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    OrderRepository orderRepository = targetScope.getInstance(OrderRepository.class);
    return new OrderHistoryModelImpl(appSchedulers, orderRepository);
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the scope unchanged means both dependencies are looked up starting from the scope
    // where the model was requested, so a child scope's OrderRepository binding takes precedence
    // over a parent's.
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
