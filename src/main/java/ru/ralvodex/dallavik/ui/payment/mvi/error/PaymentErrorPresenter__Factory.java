/*
 * Builds PaymentErrorPresenter for the Toothpick injector. createInstance resolves an
 * AppSchedulers and a Router from the scope given by getTargetScope, which returns the caller's
 * scope unchanged, and passes them to the constructor in that order. Every annotation query
 * returns false, so no singleton, releasable or scope annotation applies to the presenter.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.error;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.ui.mvi.core.routing.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class PaymentErrorPresenter__Factory implements Factory<PaymentErrorPresenter> {
  @Override
  public PaymentErrorPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new PaymentErrorPresenter(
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
