/*
 * Supplies WalletTabPresenter instances to the Toothpick container. The presenter receives a
 * WalletTab, scheduling, analytics, deep links and routing, all resolved from the scope passed in.
 * Since no annotation flag is set, each call creates a new presenter.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.wallettabs;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.domain.entities.WalletTab;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

public final class WalletTabPresenter__Factory implements Factory<WalletTabPresenter> {

  @Override
  public WalletTabPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return
        new WalletTabPresenter(
            targetScope.getInstance(WalletTab.class),
            targetScope.getInstance(AppSchedulers.class),
            targetScope.getInstance(AnalyticsService.class),
            targetScope.getInstance(DeeplinksModel.class),
            targetScope.getInstance(Router.class)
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
    // Dependencies are resolved in the requesting scope, not in a parent scope.
    return scope;
  }
}
