/*
 * Builds OrderDetailDomainModelImpl for Toothpick, resolving a named OrderId plus schedulers,
 * payment and order repositories and a PayOrderRequester from the requesting scope. Because the
 * order id comes from the scope, that scope must already hold a binding for the order being shown
 * before this factory runs, which ties each built model to the scope that supplies the id.
 */
package ru.ralvodex.dallavik.domain.shop.orderdetail;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.dallavik.domain.shop.orderdetail.di.OrderId;
import ru.ralvodex.dallavik.repository.shop.OrderRepository;
import ru.ralvodex.dallavik.repository.shop.PaymentRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class OrderDetailDomainModelImpl__Factory implements Factory<OrderDetailDomainModelImpl> {
  @Override
  public OrderDetailDomainModelImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookup is keyed by both the type and this name, so it only matches an OrderId bound
    // under exactly this string; an unnamed OrderId binding will not satisfy it.
    OrderId orderId = targetScope.getInstance(OrderId.class, "ru.ralvodex.dallavik.domain.shop.orderdetail.di.OrderDetailId");
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    PaymentRepository paymentRepository = targetScope.getInstance(PaymentRepository.class);
    OrderRepository orderRepository = targetScope.getInstance(OrderRepository.class);
    PayOrderRequester payOrderRequester = targetScope.getInstance(PayOrderRequester.class);
    return new OrderDetailDomainModelImpl(orderId, appSchedulers, paymentRepository, orderRepository, payOrderRequester);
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
