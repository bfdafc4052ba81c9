/*
 * A Toothpick factory that builds a ScanGoCheckingModelImpl. Its only dependency, a
 * ScanGoCheckingRepository, is fetched from the requesting scope. Every annotation flag is false,
 * so the type is marked unscoped.
 */
package com.selsalix.domain_scan_and_go.cheking_scan_and_go;

import toothpick.Factory;
import toothpick.Scope;

public final class ScanGoCheckingModelImpl__Factory implements Factory<ScanGoCheckingModelImpl> {
  @Override
  public ScanGoCheckingModelImpl createInstance(Scope scope) {
    // getTargetScope returns its argument, so the repository is resolved in the caller's own
    // scope.
    ScanGoCheckingRepository scanGoCheckingInteractor = getTargetScope(scope).getInstance(ScanGoCheckingRepository.class);
    return new ScanGoCheckingModelImpl(scanGoCheckingInteractor);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
