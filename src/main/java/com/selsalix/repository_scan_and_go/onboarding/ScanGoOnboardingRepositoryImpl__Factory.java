/*
 * Builds ScanGoOnboardingRepositoryImpl for Toothpick, handing it the ScanGoOnboardingPersistence
 * bound in the requesting scope.
 */
package com.selsalix.repository_scan_and_go.onboarding;

import toothpick.Factory;
import toothpick.Scope;

public final class ScanGoOnboardingRepositoryImpl__Factory implements Factory<ScanGoOnboardingRepositoryImpl> {
  @Override
  public ScanGoOnboardingRepositoryImpl createInstance(Scope scope) {
    // The target scope is the caller's own scope, and the persistence is looked up there once for
    // each createInstance call.
    Scope targetScope = getTargetScope(scope);
    ru.ralvodex.dallavik.data.storage.persistence.scan_and_go.onboarding.ScanGoOnboardingPersistence param1 = targetScope.getInstance(ru.ralvodex.dallavik.data.storage.persistence.scan_and_go.onboarding.ScanGoOnboardingPersistence.class);
    return new ScanGoOnboardingRepositoryImpl(param1);
  }

  /**
   * Each flag reports false, so Toothpick neither caches the repository in a scope nor releases
   * it.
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
