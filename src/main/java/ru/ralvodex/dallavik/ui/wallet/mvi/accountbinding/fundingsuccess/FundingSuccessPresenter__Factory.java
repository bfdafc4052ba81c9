/*
 * Builds a FundingSuccessPresenter for the Toothpick container by taking its five collaborators
 * from the given scope, in the order the constructor expects them. The target scope is simply the
 * scope passed in, and every annotation query answers false, so the factory asks for no singleton
 * or releasable handling and each createInstance call constructs a new presenter.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.fundingsuccess;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

public final class FundingSuccessPresenter__Factory implements Factory<FundingSuccessPresenter> {
  @Override
  public FundingSuccessPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Each getInstance call must find a binding for its type, including
    // FundingSuccessScreen.Params, which carries this screen's input. The arguments follow the
    // constructor's parameter order.
    return new FundingSuccessPresenter(targetScope.getInstance(AppSchedulers.class), targetScope.getInstance(Router.class), targetScope.getInstance(DynamicResourceReader.class), targetScope.getInstance(FundingSuccessScreen.Params.class), targetScope.getInstance(AnalyticsService.class));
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
