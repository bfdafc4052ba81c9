/*
 * Supplies WalletHistoryInterceptor instances to Toothpick by pulling five dependencies from the
 * requesting scope and handing them to the constructor in its parameter order. The five flag
 * methods report no singleton, releasable or scope annotations, so the injector does not cache the
 * object.
 */
package ru.ralvodex.dallavik.domain.wallet.interceptor;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.domain.wallet.WalletHistoryModel;
import ru.ralvodex.dallavik.domain.wallet.WalletModel;

import toothpick.Factory;
import toothpick.Scope;

public final class WalletHistoryInterceptor__Factory implements Factory<WalletHistoryInterceptor> {
  @Override
  public WalletHistoryInterceptor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    DeeplinksModel deeplinksModel = targetScope.getInstance(DeeplinksModel.class);
    Router router = targetScope.getInstance(Router.class);
    WalletModel walletModel = targetScope.getInstance(WalletModel.class, "wallet");
    // Both models are fetched by name, "wallet" and "wallet_history", and a binding registered
    // without these exact names would not be found here.
    WalletHistoryModel model = targetScope.getInstance(WalletHistoryModel.class, "wallet_history");
    return new WalletHistoryInterceptor(appSchedulers, deeplinksModel, router, walletModel, model);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // With no scope annotation, the target is simply the scope passed in.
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
