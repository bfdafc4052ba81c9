/*
 * Builds EReceiptPresenter instances for the toothpick scope it is given, pulling all seven
 * constructor dependencies from that same scope. getTargetScope returns the given scope unchanged,
 * and every annotation query answers false, so the factory declares no scope, singleton or
 * releasable binding of its own, and each createInstance call constructs a new presenter.
 */
package ru.ralvodex.dallavik.ui.history.mvi.ereceipt;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.core.util.ConnectivityService;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

public final class EReceiptPresenter__Factory implements Factory<EReceiptPresenter> {
  @Override
  public EReceiptPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Dependencies are passed positionally, so this order must match the presenter's constructor
    // parameter list.
    return new EReceiptPresenter(
        targetScope.getInstance(AppSchedulers.class),
        targetScope.getInstance(EReceiptScreen.SharedParams.class),
        targetScope.getInstance(ResourceReader.class),
        targetScope.getInstance(ConnectivityService.class),
        targetScope.getInstance(DynamicResourceReader.class),
        targetScope.getInstance(Router.class),
        targetScope.getInstance(AnalyticsService.class));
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}
