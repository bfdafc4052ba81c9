/*
 * Builds ReplacementOptionsModelImpl for Toothpick. It pulls three collaborators from the
 * requesting scope: schedulers, a DeliveryRepository and a ShoppingCartRepository. They are passed
 * to the constructor by position. With every annotation flag false, the model is unscoped and
 * uncached.
 */
package ru.ralvodex.dallavik.domain.shop.replacementoptions;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.dallavik.repository.shop.DeliveryRepository;
import ru.ralvodex.dallavik.repository.shop.ShoppingCartRepository;

import toothpick.Factory;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings({
    "unchecked",
})
public final class ReplacementOptionsModelImpl__Factory implements Factory<ReplacementOptionsModelImpl> {
  @Override
  public ReplacementOptionsModelImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
      // The lookups run in constructor argument order. An exception from any getInstance call
      // means the constructor is never reached, so no half-wired model is returned.
      DeliveryRepository deliveryRepository = targetScope.getInstance(DeliveryRepository.class);
      ShoppingCartRepository cartRepository = targetScope.getInstance(ShoppingCartRepository.class);
    return new ReplacementOptionsModelImpl(appSchedulers, deliveryRepository, cartRepository);
  }

  // Returning the argument unchanged keeps resolution in the caller's scope rather than
  // redirecting it to a fixed one.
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
