/*
 * Builds a WalletActionsPresenter for the Toothpick container from eight dependencies resolved in
 * the given scope. The wallet model is taken from a binding qualified by the name "interceptor",
 * not from the unnamed WalletModel binding. All annotation flags are false and the target scope is
 * the scope passed in, so each request yields a new presenter wired from the caller's scope.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.useraction;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.domain.wallet.WalletModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;
import ru.ralvodex.dallavik.ui.core.phone.PhoneFormatter;

import toothpick.Factory;
import toothpick.Scope;

public final class WalletActionsPresenter__Factory implements Factory<WalletActionsPresenter> {

  @Override
  public WalletActionsPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The order of these lookups must match the presenter constructor's parameter order. Two
    // parameters have the same type in this list only if the constructor is also changed.
    return
        new WalletActionsPresenter(
            targetScope.getInstance(AppSchedulers.class),
            targetScope.getInstance(Router.class),
            targetScope.getInstance(WalletModel.class, "interceptor"),
            targetScope.getInstance(PhoneFormatter.class),
            targetScope.getInstance(ResourceReader.class),
            targetScope.getInstance(DynamicResourceReader.class),
            targetScope.getInstance(AnalyticsService.class),
            targetScope.getInstance(DeeplinksModel.class)
        );
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
