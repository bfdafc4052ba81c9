/*
 * Builds a DeliveryShopsModelImpl for Toothpick when the type is requested: it pulls the
 * schedulers and the delivery shop repository from the scope and passes them to the constructor.
 */
package ru.ralvodex.dallavik.domain.shops;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.dallavik.repository.shop.DeliveryShopRepository;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Wires DeliveryShopsModelImpl with its 2 constructor dependencies from the caller's scope. A new
 * instance is returned per call.
 */
public final class DeliveryShopsModelImpl__Factory implements Factory<DeliveryShopsModelImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public DeliveryShopsModelImpl createInstance(Scope scope) {
    // Lookups go to the scope returned by getTargetScope, which here is the requesting scope
    // itself.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers schedulers = (AppSchedulers) targetScope.getInstance(AppSchedulers.class);
    DeliveryShopRepository deliveryShopRepository = (DeliveryShopRepository) targetScope.getInstance(DeliveryShopRepository.class);
    return new DeliveryShopsModelImpl(schedulers, deliveryShopRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * No scope annotation, so the model is not tied to one scope and can be created in whichever
   * scope asks.
   */
  @Override
  public boolean hasScopeAnnotation() {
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

  /**
   * False here means Toothpick keeps no cached copy between requests.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
