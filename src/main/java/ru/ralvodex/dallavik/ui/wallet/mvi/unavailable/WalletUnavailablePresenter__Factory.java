/*
 * Builds a WalletUnavailablePresenter for the Toothpick dependency-injection container. The
 * container calls createInstance with a scope, and the presenter's two dependencies are looked up
 * in that same scope. Every annotation flag reports false, so the factory makes a new presenter on
 * each request.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.unavailable;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.ui.mvi.core.routing.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class WalletUnavailablePresenter__Factory implements Factory<WalletUnavailablePresenter> {

  @Override
  public WalletUnavailablePresenter createInstance(Scope scope) {
    // getTargetScope returns its argument, so lookups run in the caller's own scope.
    Scope targetScope = getTargetScope(scope);
    // Arguments are resolved in constructor order; a missing binding for either type makes the
    // scope lookup fail before the presenter exists.
    return
        new WalletUnavailablePresenter(
            targetScope.getInstance(AppSchedulers.class),
            targetScope.getInstance(Router.class)
        );
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
