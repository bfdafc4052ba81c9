/*
 * Creates ShopsRepositoryImpl with the SAGApi resolved from the requesting Toothpick scope. The
 * products repository factory injects the same API type.
 */
package com.selsalix.repositories_price_checker.shop_select;

import toothpick.Factory;
import toothpick.Scope;

public final class ShopsRepositoryImpl__Factory implements Factory<ShopsRepositoryImpl> {
  @Override
  public ShopsRepositoryImpl createInstance(Scope scope) {
    // getTargetScope returns the incoming scope, so the SAGApi lookup happens in that scope.
    Scope targetScope = getTargetScope(scope);
    ru.ralvodex.dallavik.data.network.api.SAGApi param1 = targetScope.getInstance(ru.ralvodex.dallavik.data.network.api.SAGApi.class);
    return new ShopsRepositoryImpl(param1);
  }

  /**
   * The false flags mark the repository as unscoped, not a singleton, and not releasable.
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
