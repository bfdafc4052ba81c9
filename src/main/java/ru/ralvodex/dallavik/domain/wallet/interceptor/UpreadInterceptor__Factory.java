/*
 * Creates an UpreadInterceptor for Toothpick by resolving the schedulers, deep links model, router
 * and two named models from the scope it is called with, then calling the constructor. All
 * annotation queries answer false, so the result is not flagged as singleton or releasable.
 */
package ru.ralvodex.dallavik.domain.wallet.interceptor;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.domain.wallet.UpreadModel;
import ru.ralvodex.dallavik.domain.wallet.WalletModel;

import toothpick.Factory;
import toothpick.Scope;

public final class UpreadInterceptor__Factory implements Factory<UpreadInterceptor> {
  @Override
  public UpreadInterceptor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    DeeplinksModel deeplinksModel = targetScope.getInstance(DeeplinksModel.class);
    Router router = targetScope.getInstance(Router.class);
    WalletModel walletModel = targetScope.getInstance(WalletModel.class, "wallet");
    // The "upread" name selects the UpreadModel binding, and this model is passed last, after the
    // shared wallet model.
    UpreadModel model = targetScope.getInstance(UpreadModel.class, "upread");
    return new UpreadInterceptor(appSchedulers, deeplinksModel, router, walletModel, model);
  }

  /**
   * Returning the caller's scope unchanged means dependencies come from wherever the instance is
   * requested.
   */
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
