/*
 * Builds ShopPersistenceImpl for Toothpick, giving it the AppPreferences instance bound in the
 * requesting scope.
 */
package com.selsalix.repositories_price_checker.shop_select;

import toothpick.Factory;
import toothpick.Scope;

public final class ShopPersistenceImpl__Factory implements Factory<ShopPersistenceImpl> {
  @Override
  public ShopPersistenceImpl createInstance(Scope scope) {
    // The incoming scope is used directly, because getTargetScope returns it as is.
    Scope targetScope = getTargetScope(scope);
    ru.ralvodex.dallavik.data.storage.preferences.AppPreferences param1 = targetScope.getInstance(ru.ralvodex.dallavik.data.storage.preferences.AppPreferences.class);
    return new ShopPersistenceImpl(param1);
  }

  /**
   * Every annotation flag is false, so the persistence object is not cached in the scope for
   * reuse.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
