/*
 * Creates ShoppingCartDetailDomainModelImpl for Toothpick from five dependencies resolved in the
 * caller's scope: schedulers, payment, order and shopping-cart repositories and a
 * PayOrderRequester. It needs the same payment-side collaborators as
 * OrderDetailDomainModelImpl__Factory but takes a ShoppingCartRepository where that factory takes
 * a named OrderId.
 */
package ru.ralvodex.dallavik.domain.shop.orderdetail;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.dallavik.repository.shop.OrderRepository;
import ru.ralvodex.dallavik.repository.shop.PaymentRepository;
import ru.ralvodex.dallavik.repository.shop.ShoppingCartRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class ShoppingCartDetailDomainModelImpl__Factory implements Factory<ShoppingCartDetailDomainModelImpl> {
  @Override
  public ShoppingCartDetailDomainModelImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    PaymentRepository paymentRepository = targetScope.getInstance(PaymentRepository.class);
    OrderRepository orderRepository = targetScope.getInstance(OrderRepository.class);
    ShoppingCartRepository shoppingCartRepository = targetScope.getInstance(ShoppingCartRepository.class);
    // PayOrderRequester is looked up by type rather than built here, so the model receives
    // whatever the scope chain binds to that type, and the scope chain decides which
    // implementation it is.
    PayOrderRequester payOrderRequester = targetScope.getInstance(PayOrderRequester.class);
    return new ShoppingCartDetailDomainModelImpl(appSchedulers, paymentRepository, orderRepository, shoppingCartRepository, payOrderRequester);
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
