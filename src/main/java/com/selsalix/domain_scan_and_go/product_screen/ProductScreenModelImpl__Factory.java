/*
 * Creates a ProductScreenModelImpl for Toothpick by resolving its schedulers and product screen
 * repository from the given scope and passing them to the constructor.
 */
package com.selsalix.domain_scan_and_go.product_screen;

import toothpick.Factory;
import toothpick.Scope;

public final class ProductScreenModelImpl__Factory implements Factory<ProductScreenModelImpl> {
  @Override
  public ProductScreenModelImpl createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so no other scope is chosen for the
    // dependencies.
    Scope targetScope = getTargetScope(scope);
    ru.ralvodex.base.core.util.AppSchedulers param1 = targetScope.getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
    com.selsalix.domain_scan_and_go.product_screen.ProductScreenRepository param2 = targetScope.getInstance(com.selsalix.domain_scan_and_go.product_screen.ProductScreenRepository.class);
    return new ProductScreenModelImpl(param1, param2);
  }

  /**
   * With all of these flags false, the model is unscoped and not releasable, and Toothpick holds
   * no instance of it between injections.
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
