/*
 * Builds a WalletInterceptor for Toothpick from four dependencies resolved in the requesting
 * scope. It needs no screen-specific model, only the WalletModel named "wallet". Every annotation
 * flag is false, so the injector treats the class as unscoped and uncached.
 */
package ru.ralvodex.dallavik.domain.wallet.interceptor;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.domain.wallet.WalletModel;

import toothpick.Factory;
import toothpick.Scope;

public final class WalletInterceptor__Factory implements Factory<WalletInterceptor> {
  @Override
  public WalletInterceptor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    DeeplinksModel deeplinksModel = targetScope.getInstance(DeeplinksModel.class);
    Router router = targetScope.getInstance(Router.class);
    WalletModel walletModel = targetScope.getInstance(WalletModel.class, "wallet");
    // The order must match the constructor: schedulers, deep links model, router, then wallet
    // model.
    return new WalletInterceptor(appSchedulers, deeplinksModel, router, walletModel);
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
