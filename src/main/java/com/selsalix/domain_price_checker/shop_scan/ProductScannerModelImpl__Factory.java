/*
 * A Toothpick factory that builds a ProductScannerModelImpl from a scheduler holder, a products
 * repository and shop persistence, all fetched from the scope it is given. It reports no scope,
 * singleton or releasable annotations, so the type is marked unscoped and each createInstance call
 * constructs a new object.
 */
package com.selsalix.domain_price_checker.shop_scan;

import com.selsalix.domain_price_checker.shop_select.ShopPersistence;

import ru.ralvodex.base.core.util.AppSchedulers;

import toothpick.Factory;
import toothpick.Scope;

public final class ProductScannerModelImpl__Factory implements Factory<ProductScannerModelImpl> {
  @Override
  public ProductScannerModelImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    ProductsRepository productsInteractor = targetScope.getInstance(ProductsRepository.class);
    ShopPersistence shopPersistence = targetScope.getInstance(ShopPersistence.class);
    return new ProductScannerModelImpl(appSchedulers, productsInteractor, shopPersistence);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The scope passed in is used unchanged, so dependencies come from the scope asking for the
    // instance.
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
