/*
 * Builds a BaseInterceptor for the Toothpick injector from four dependencies found in the
 * requesting scope, with every annotation flag false so no caching or scope marking applies.
 */
package ru.ralvodex.dallavik.domain.wallet.interceptor;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.domain.wallet.WalletModel;

import toothpick.Factory;
import toothpick.Scope;

public final class BaseInterceptor__Factory implements Factory<BaseInterceptor> {
  @Override
  public BaseInterceptor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    // Unlike the other interceptor factories, this looks up WalletModel with no name, so it
    // resolves the unnamed binding rather than one bound as "wallet".
    WalletModel walletModel = targetScope.getInstance(WalletModel.class);
    DeeplinksModel deeplinksModel = targetScope.getInstance(DeeplinksModel.class);
    Router router = targetScope.getInstance(Router.class);
    // Argument order follows this constructor, which takes the wallet model second.
    return new BaseInterceptor(appSchedulers, walletModel, deeplinksModel, router);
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
