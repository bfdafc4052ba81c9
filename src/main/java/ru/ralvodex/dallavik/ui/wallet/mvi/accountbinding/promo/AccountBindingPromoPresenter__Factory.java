/*
 * Builds an AccountBindingPromoPresenter for the Toothpick container. createInstance resolves a
 * Router, a DynamicResourceReader and AppSchedulers from the scope and passes them to the
 * presenter constructor in that order. Each has*Annotation method returns false, so the presenter
 * is reported as having no singleton, releasable or scope annotation.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.promo;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class AccountBindingPromoPresenter__Factory implements Factory<AccountBindingPromoPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public AccountBindingPromoPresenter createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so all three dependencies are looked up in
    // the scope the caller passed in.
    Scope targetScope = getTargetScope(scope);
    Router router = targetScope.getInstance(Router.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    return new AccountBindingPromoPresenter(router, dynamicResourceReader, appSchedulers);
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
