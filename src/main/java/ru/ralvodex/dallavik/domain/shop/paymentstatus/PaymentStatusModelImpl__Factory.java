/*
 * Gives Toothpick a constructor path for PaymentStatusModelImpl: the scheduler helper and order
 * repository are taken from the requesting scope and handed over in the order the constructor
 * declares.
 */
package ru.ralvodex.dallavik.domain.shop.paymentstatus;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.dallavik.repository.shop.OrderRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class PaymentStatusModelImpl__Factory implements Factory<PaymentStatusModelImpl> {
  @Override
  public PaymentStatusModelImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    OrderRepository orderRepository = targetScope.getInstance(OrderRepository.class);
    return new PaymentStatusModelImpl(appSchedulers, orderRepository);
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
    // False means the class carries no scope annotation, so Toothpick may build it in any scope
    // that can resolve its two dependencies rather than in one fixed scope.
    return false;
  }
}
