/*
 * Builds an UpReadPresenter for Toothpick. It looks up each of the nine constructor dependencies
 * in the scope it is given and passes them to the constructor in the same order. WalletModel and
 * UpreadModel are fetched under the name "interceptor", so bindings with that name must exist; the
 * rest are looked up by type alone. The target scope is the incoming scope itself, and every
 * annotation flag reports false, so the presenter is not tied to a scope and each createInstance
 * call returns a new object.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.config.ConfigApp;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.biometric.BiometricModel;
import ru.ralvodex.dallavik.domain.wallet.UpreadModel;
import ru.ralvodex.dallavik.domain.wallet.WalletModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

public final class UpReadPresenter__Factory implements Factory<ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.UpReadPresenter> {
  @SuppressWarnings("unchecked")
  @Override
  public ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.UpReadPresenter createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    Router router = targetScope.getInstance(Router.class);
    // Screen parameters also come from the scope, so they must be bound there before the presenter
    // is created.
    UpReadScreen.Params params = targetScope.getInstance(UpReadScreen.Params.class);
    WalletModel walletModel = targetScope.getInstance(WalletModel.class, "interceptor");
    UpreadModel upreadModel = targetScope.getInstance(UpreadModel.class, "interceptor");
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    BiometricModel biometricModel = targetScope.getInstance(BiometricModel.class);
    ConfigApp configApp = targetScope.getInstance(ConfigApp.class);
    AnalyticsService analyticsService = targetScope.getInstance(AnalyticsService.class);
    return new ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.UpReadPresenter(appSchedulers, router, params, walletModel, upreadModel, resourceReader, biometricModel, configApp, analyticsService);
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
}
