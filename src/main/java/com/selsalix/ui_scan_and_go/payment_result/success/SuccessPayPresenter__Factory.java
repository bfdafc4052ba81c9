/*
 * Builds a SuccessPayPresenter for the Toothpick injector. It resolves an AppSchedulers, a Router
 * and a DeeplinksModel from the given scope and passes them to the constructor in that order.
 */
package com.selsalix.ui_scan_and_go.payment_result.success;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;

import toothpick.Factory;
import toothpick.Scope;

public final class SuccessPayPresenter__Factory implements Factory<SuccessPayPresenter> {
  @Override
  public SuccessPayPresenter createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so all three dependencies come from the
    // caller's own scope.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers param1 = targetScope.getInstance(AppSchedulers.class);
    Router param2 = targetScope.getInstance(Router.class);
    DeeplinksModel param3 = targetScope.getInstance(DeeplinksModel.class);
    return new SuccessPayPresenter(param1, param2, param3);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With every flag false, the factory declares no releasable, singleton or scope annotation, so
   * nothing here asks the injector to keep or reuse the presenter.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
