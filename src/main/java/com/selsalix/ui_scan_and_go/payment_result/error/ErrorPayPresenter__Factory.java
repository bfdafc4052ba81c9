/*
 * Builds an ErrorPayPresenter for the Toothpick injector from three dependencies resolved in the
 * given scope. Every annotation flag reports false.
 */
package com.selsalix.ui_scan_and_go.payment_result.error;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.ui.mvi.core.routing.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class ErrorPayPresenter__Factory implements Factory<ErrorPayPresenter> {
  @Override
  public ErrorPayPresenter createInstance(Scope scope) {
    // The target scope is the passed scope itself, so no parent scope is searched first by this
    // factory.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    Router router = targetScope.getInstance(Router.class);
    ErrorPayKey key = targetScope.getInstance(ErrorPayKey.class);
    // The order is schedulers, router, key, matching the constructor.
    return new ErrorPayPresenter(appSchedulers, router, key);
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
