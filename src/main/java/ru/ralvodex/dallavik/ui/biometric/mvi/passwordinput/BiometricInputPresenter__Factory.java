/*
 * Builds a BiometricInputPresenter for the Toothpick injector by pulling each constructor argument
 * from the scope it is given. getTargetScope returns that same scope, and every flag method
 * returns false. The factory therefore declares no scope, singleton or releasable annotation and
 * creates the presenter in the requesting scope.
 */
package ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.BiometricAuth;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.biometric.BiometricModel;
import ru.ralvodex.dallavik.domain.wallet.WalletModel;

import toothpick.Factory;
import toothpick.Scope;

public final class BiometricInputPresenter__Factory implements Factory<BiometricInputPresenter> {

  @Override public BiometricInputPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Dependencies are fetched in constructor parameter order; WalletModel is requested under the
    // name "interceptor", so it resolves to that named binding rather than an unnamed WalletModel,
    // and BiometricInputScreen.Params must be resolvable from the scope.
    BiometricInputPresenter biometricInputPresenter = new BiometricInputPresenter(targetScope.getInstance(AppSchedulers.class), targetScope.getInstance(Router.class), targetScope.getInstance(BiometricModel.class), targetScope.getInstance(WalletModel.class, "interceptor"), targetScope.getInstance(BiometricAuth.class), targetScope.getInstance(DynamicResourceReader.class), targetScope.getInstance(BiometricInputScreen.Params.class));
    return biometricInputPresenter;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

}
