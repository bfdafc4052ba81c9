/*
 * Builds a ScanGoOnboardingPresenter for the Toothpick injector by fetching its four dependencies
 * from a scope and passing them to the constructor. The flag methods all report false, so the
 * factory declares no scope, singleton or releasable binding.
 */
package com.selsalix.ui_scan_and_go.onboarding;

import com.selsalix.domain_scan_and_go.onboarding.ScanGoOnboardingModel;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.ui.mvi.core.routing.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class ScanGoOnboardingPresenter__Factory implements Factory<ScanGoOnboardingPresenter> {
  @Override
  public ScanGoOnboardingPresenter createInstance(Scope scope) {
    // getTargetScope returns the given scope unchanged, so every dependency comes from the
    // caller's scope.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    ScanGoOnboardingModel onboardingModel = targetScope.getInstance(ScanGoOnboardingModel.class);
    Router router = targetScope.getInstance(Router.class);
    ScanGoOnboardingKey key = targetScope.getInstance(ScanGoOnboardingKey.class);
    // The argument order must match the constructor: schedulers, onboarding model, router, then
    // key.
    return new ScanGoOnboardingPresenter(appSchedulers, onboardingModel, router, key);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}
