/*
 * Builds a BankBindingInterceptor for the Toothpick injector by resolving its five constructor
 * dependencies from the scope it is asked in and passing them in constructor order. The flag
 * methods all return false, so the injector gets no singleton, releasable or scope marking and
 * does not tie the instance to a particular scope.
 */
package ru.ralvodex.dallavik.domain.wallet.interceptor;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.domain.wallet.BankBindingModel;
import ru.ralvodex.dallavik.domain.wallet.WalletModel;

import toothpick.Factory;
import toothpick.Scope;

public final class BankBindingInterceptor__Factory implements Factory<BankBindingInterceptor> {
  @Override
  public BankBindingInterceptor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    DeeplinksModel deeplinksModel = targetScope.getInstance(DeeplinksModel.class);
    Router router = targetScope.getInstance(Router.class);
    // The names "wallet" and "bank_binding" must match the names the models were bound under, or
    // the lookup will not find the named binding.
    WalletModel walletModel = targetScope.getInstance(WalletModel.class, "wallet");
    BankBindingModel model = targetScope.getInstance(BankBindingModel.class, "bank_binding");
    return new BankBindingInterceptor(appSchedulers, deeplinksModel, router, walletModel, model);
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
