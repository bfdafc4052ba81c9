/*
 * Builds a ScanAndGoPriceControllerModelImpl for Toothpick injection by taking its repository and
 * scheduler dependencies from the requesting scope and passing them to the constructor.
 */
package com.selsalix.domain_scan_and_go.price_controller;

import toothpick.Factory;
import toothpick.Scope;

public final class ScanAndGoPriceControllerModelImpl__Factory implements Factory<ScanAndGoPriceControllerModelImpl> {
  @Override
  public ScanAndGoPriceControllerModelImpl createInstance(Scope scope) {
    // getTargetScope returns the caller's own scope, so both dependencies resolve from where the
    // request was made. They are looked up in the constructor's parameter order, repository first
    // and schedulers second.
    Scope targetScope = getTargetScope(scope);
    com.selsalix.domain_scan_and_go.price_controller.ScanAndGoPriceControllerRepository param1 = targetScope.getInstance(com.selsalix.domain_scan_and_go.price_controller.ScanAndGoPriceControllerRepository.class);
    ru.ralvodex.base.core.util.AppSchedulers param2 = targetScope.getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
    return new ScanAndGoPriceControllerModelImpl(param1, param2);
  }

  /**
   * Every annotation flag here reports false, so the model is neither scoped, singleton nor
   * releasable, and Toothpick keeps no cached instance.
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
