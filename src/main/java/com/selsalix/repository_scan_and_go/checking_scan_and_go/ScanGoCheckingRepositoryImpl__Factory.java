/*
 * Supplies ScanGoCheckingRepositoryImpl to Toothpick by resolving its single
 * ScanGoCheckingPersistence dependency from the requesting scope and passing it to the
 * constructor.
 */
package com.selsalix.repository_scan_and_go.checking_scan_and_go;

import toothpick.Factory;
import toothpick.Scope;

public final class ScanGoCheckingRepositoryImpl__Factory implements Factory<ScanGoCheckingRepositoryImpl> {
  @Override
  public ScanGoCheckingRepositoryImpl createInstance(Scope scope) {
    // The persistence type sits outside the com.selsalix packages, yet a binding for it still has
    // to be reachable from this scope.
    Scope targetScope = getTargetScope(scope);
    persistence.calsalio.scan_and_go_checking.ScanGoCheckingPersistence param1 = targetScope.getInstance(persistence.calsalio.scan_and_go_checking.ScanGoCheckingPersistence.class);
    return new ScanGoCheckingRepositoryImpl(param1);
  }

  /**
   * All flags return false, so the repository is neither a singleton nor tied to a scope
   * annotation.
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
