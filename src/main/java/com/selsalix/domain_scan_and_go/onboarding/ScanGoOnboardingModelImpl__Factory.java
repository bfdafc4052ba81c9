/*
 * A Toothpick factory that builds a ScanGoOnboardingModelImpl around a ScanGoOnboardingRepository
 * taken from the given scope. Its annotation flags all return false, so the type is marked neither
 * scoped, singleton nor releasable.
 */
package com.selsalix.domain_scan_and_go.onboarding;

import toothpick.Factory;
import toothpick.Scope;

public final class ScanGoOnboardingModelImpl__Factory implements Factory<ScanGoOnboardingModelImpl> {
  @Override
  public ScanGoOnboardingModelImpl createInstance(Scope scope) {
    ScanGoOnboardingRepository onboardingPersistence = getTargetScope(scope).getInstance(ScanGoOnboardingRepository.class);
    return new ScanGoOnboardingModelImpl(onboardingPersistence);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Dependencies are resolved in the same scope that asks for the model.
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
