/*
 * Toothpick factory that builds a WalletOnboardingPresenter by looking up its schedulers, dynamic
 * resource reader and router in the given scope. Every annotation query returns false, so no
 * singleton, scope or releasable binding is reported, and each createInstance call constructs a
 * new presenter.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.onboarding;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class WalletOnboardingPresenter__Factory implements Factory<WalletOnboardingPresenter> {
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public WalletOnboardingPresenter createInstance(Scope scope) {
    // getTargetScope hands back the passed scope unchanged, so all three dependencies resolve from
    // the caller's scope.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    Router router = targetScope.getInstance(Router.class);
    return new WalletOnboardingPresenter(appSchedulers
        , dynamicResourceReader
        , router);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
