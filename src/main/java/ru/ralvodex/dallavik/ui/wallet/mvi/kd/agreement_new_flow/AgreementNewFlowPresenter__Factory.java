/*
 * Creates an AgreementNewFlowPresenter from a Toothpick scope. It resolves the schedulers, router
 * and dynamic resource reader from that scope in the constructor's argument order. Each flag
 * method reports false, so the presenter is created without singleton, releasable or scope
 * binding.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.agreement_new_flow;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class AgreementNewFlowPresenter__Factory implements Factory<AgreementNewFlowPresenter> {
  @Override @SuppressWarnings("unchecked")
  public AgreementNewFlowPresenter createInstance(Scope scope) {
    // The target scope is the given scope itself, so all three lookups use the caller's scope.
    Scope targetScope = getTargetScope(scope);
    return new AgreementNewFlowPresenter(
        targetScope.getInstance(AppSchedulers.class),
        targetScope.getInstance(Router.class),
        targetScope.getInstance(DynamicResourceReader.class)
    );
  }

  /**
   * False means the presenter is not marked as a singleton, so it is not bound as one shared
   * instance.
   */
  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
