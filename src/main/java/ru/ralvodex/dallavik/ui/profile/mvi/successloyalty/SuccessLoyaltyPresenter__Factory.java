/*
 * Toothpick factory that builds a new SuccessLoyaltyPresenter on each call, taking its schedulers,
 * resource reader and router from the given scope.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.successloyalty;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class SuccessLoyaltyPresenter__Factory implements Factory<SuccessLoyaltyPresenter> {

  @Override
  public SuccessLoyaltyPresenter createInstance(Scope scope) {
    // The target scope is the one passed in, so dependencies are looked up from the caller's
    // scope.
    scope = getTargetScope(scope);
    AppSchedulers appSchedulers = scope.getInstance(AppSchedulers.class);
    DynamicResourceReader dynamicResourceReader = scope.getInstance(DynamicResourceReader.class);
    Router router = scope.getInstance(Router.class);
    SuccessLoyaltyPresenter successLoyaltyPresenter = new SuccessLoyaltyPresenter(appSchedulers, dynamicResourceReader, router);
    return successLoyaltyPresenter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With every annotation flag false, Toothpick keeps the presenter neither in a scope nor as a
   * singleton, so each injection gets a fresh instance.
   */
  @Override
  public boolean hasScopeAnnotation() {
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
