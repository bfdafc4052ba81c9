/*
 * Builds a WalletSettingsPresenter for the toothpick dependency-injection library. It fetches the
 * presenter's six constructor dependencies by class from the scope it is given and passes them in
 * constructor order. getTargetScope returns the incoming scope unchanged, so every lookup happens
 * there. Each annotation flag reports false, and each createInstance call constructs a new
 * presenter.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.settings;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.BiometricAuth;
import ru.ralvodex.base.domain.core.util.config.ConfigApp;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.biometric.BiometricModel;

import toothpick.Factory;
import toothpick.Scope;

public final class WalletSettingsPresenter__Factory implements Factory<WalletSettingsPresenter> {
  @Override
  public WalletSettingsPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    Router router = targetScope.getInstance(Router.class);
    DynamicResourceReader resourceReader = targetScope.getInstance(DynamicResourceReader.class);
    BiometricModel biometricModel = targetScope.getInstance(BiometricModel.class);
    BiometricAuth biometricAuth = targetScope.getInstance(BiometricAuth.class);
    ConfigApp configApp = targetScope.getInstance(ConfigApp.class);
    // The argument order must match the presenter constructor's parameter order. Adding a
    // dependency there means adding a lookup above and an argument here.
    return new WalletSettingsPresenter(appSchedulers, router, resourceReader, biometricModel, biometricAuth, configApp);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the caller's scope unchanged means dependencies resolve from wherever the
    // presenter is requested. Changing this moves all six lookups.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
