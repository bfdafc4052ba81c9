/*
 * A Toothpick factory that creates a ShopsModelImpl from four dependencies resolved in the given
 * scope: schedulers, a shops repository, a location repository and shop persistence. They are
 * passed to the constructor in that order. Every annotation flag reports false, so the type is
 * marked neither scoped nor singleton.
 */
package com.selsalix.domain_price_checker.shop_select;

import ru.ralvodex.base.core.util.AppSchedulers;

import toothpick.Factory;
import toothpick.Scope;

public final class ShopsModelImpl__Factory implements Factory<ShopsModelImpl> {
  @Override
  public ShopsModelImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    ShopsRepository storesInteractor = targetScope.getInstance(ShopsRepository.class);
    LocationRepository locationInteractor = targetScope.getInstance(LocationRepository.class);
    ShopPersistence shopPersistence = targetScope.getInstance(ShopPersistence.class);
    return new ShopsModelImpl(appSchedulers, storesInteractor, locationInteractor, shopPersistence);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the argument means all lookups happen in whichever scope requests the model.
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
