/*
 * Creates a SuccessPresenter from a Toothpick scope by resolving its scheduler, biometric model
 * and router from that scope, in constructor order. Each flag method returns false, so the
 * presenter carries no singleton, releasable or scope binding.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.account.success;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.biometric.BiometricModel;

import toothpick.Factory;
import toothpick.Scope;

public final class SuccessPresenter__Factory implements Factory<SuccessPresenter> {
  @Override @SuppressWarnings("unchecked")
  public SuccessPresenter createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so the dependencies come from the caller's
    // own scope.
    Scope targetScope = getTargetScope(scope);
    return new SuccessPresenter(
        targetScope.getInstance(AppSchedulers.class),
        targetScope.getInstance(BiometricModel.class),
        targetScope.getInstance(Router.class)
    );
  }

  /**
   * Returning false means the presenter is not marked as a singleton, so it is not bound as one
   * shared instance.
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
