/*
 * Creates WalletSettingsInterceptor instances for Toothpick by resolving the schedulers, deep
 * links model and router, plus two named models, from the scope it receives and then calling the
 * constructor. Its annotation flags are all false, so the object is neither kept as a singleton
 * nor tied to a scope.
 */
package ru.ralvodex.dallavik.domain.wallet.interceptor;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.domain.wallet.WalletModel;
import ru.ralvodex.dallavik.domain.wallet.WalletSettingsModel;

import toothpick.Factory;
import toothpick.Scope;

public final class WalletSettingsInterceptor__Factory implements Factory<WalletSettingsInterceptor> {
  @Override
  public WalletSettingsInterceptor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    DeeplinksModel deeplinksModel = targetScope.getInstance(DeeplinksModel.class);
    Router router = targetScope.getInstance(Router.class);
    WalletModel walletModel = targetScope.getInstance(WalletModel.class, "wallet");
    // The settings model is looked up under "wallet_settings" and the wallet model under "wallet",
    // and each name has to match its binding.
    WalletSettingsModel model = targetScope.getInstance(WalletSettingsModel.class, "wallet_settings");
    return new WalletSettingsInterceptor(appSchedulers, deeplinksModel, router, walletModel, model);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Every lookup above uses the caller's scope as it is.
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
