/*
 * Supplies ProductsRepositoryImpl to Toothpick, wiring it with the SAGApi network interface and a
 * ResourceReader taken from the requesting scope.
 */
package com.selsalix.repositories_price_checker.shop_scan;

import toothpick.Factory;
import toothpick.Scope;

public final class ProductsRepositoryImpl__Factory implements Factory<ProductsRepositoryImpl> {
  @Override
  public ProductsRepositoryImpl createInstance(Scope scope) {
    // Both dependencies come from the same scope. The API is resolved first and the reader second,
    // matching the constructor.
    Scope targetScope = getTargetScope(scope);
    ru.ralvodex.dallavik.data.network.api.SAGApi param1 = targetScope.getInstance(ru.ralvodex.dallavik.data.network.api.SAGApi.class);
    ru.ralvodex.base.domain.core.util.resources.ResourceReader param2 = targetScope.getInstance(ru.ralvodex.base.domain.core.util.resources.ResourceReader.class);
    return new ProductsRepositoryImpl(param1, param2);
  }

  /**
   * No scope, singleton or releasable annotation is reported, so the scope does not cache the
   * repository.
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
