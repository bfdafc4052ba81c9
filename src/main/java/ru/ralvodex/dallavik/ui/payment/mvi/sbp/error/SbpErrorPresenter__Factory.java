/*
 * Builds SbpErrorPresenter for the Toothpick injector. createInstance takes an AppSchedulers and a
 * Router, in that order, from the scope returned by getTargetScope, which is the scope it was
 * called with. Every annotation query returns false, so the presenter carries no singleton,
 * releasable or scope annotation.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.sbp.error;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.ui.mvi.core.routing.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class SbpErrorPresenter__Factory implements Factory<SbpErrorPresenter> {
  @Override
  public SbpErrorPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new SbpErrorPresenter(
        targetScope.getInstance(AppSchedulers.class),
        targetScope.getInstance(Router.class)
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasScopeAnnotation() {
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
