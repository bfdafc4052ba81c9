/*
 * A Toothpick factory that constructs an OrderStatusModelImpl from AppSchedulers and a
 * PaymentRepository, passed to the constructor in that order. Both are fetched from the scope
 * passed to createInstance. Every annotation check returns false, so the model is marked unscoped
 * and not a singleton.
 */
package com.selsalix.domain_scan_and_go.payment;

import ru.ralvodex.base.core.util.AppSchedulers;

import toothpick.Factory;
import toothpick.Scope;

public final class OrderStatusModelImpl__Factory implements Factory<OrderStatusModelImpl> {
  @Override
  public OrderStatusModelImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appScheduler = targetScope.getInstance(AppSchedulers.class);
    PaymentRepository paymentInteractor = targetScope.getInstance(PaymentRepository.class);
    return new OrderStatusModelImpl(appScheduler, paymentInteractor);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The given scope is returned unchanged and used as the lookup scope.
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
