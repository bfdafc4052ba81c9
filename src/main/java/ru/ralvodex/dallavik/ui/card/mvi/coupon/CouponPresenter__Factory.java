/*
 * Builds a CouponPresenter for the Toothpick injector, fetching its six dependencies from the
 * scope passed in, including the screen's Params, which that scope has to provide. Every
 * annotation check answers false and getTargetScope returns its argument, so creation is unscoped
 * and resolution starts at the caller's scope.
 */
package ru.ralvodex.dallavik.ui.card.mvi.coupon;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.core.util.ConnectivityService;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.tickets.ModelTickets;

import toothpick.Factory;
import toothpick.Scope;

public final class CouponPresenter__Factory implements Factory<CouponPresenter> {
  @Override
  public CouponPresenter createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);
    CouponScreen.Params args = parentScope.getInstance(CouponScreen.Params.class);
    ModelTickets ticket = parentScope.getInstance(ModelTickets.class);
    ConnectivityService connectivityService = parentScope.getInstance(ConnectivityService.class);
    Router router = parentScope.getInstance(Router.class);
    AppSchedulers appSchedulers = parentScope.getInstance(AppSchedulers.class);
    ResourceReader resourceReader = parentScope.getInstance(ResourceReader.class);
    // Arguments follow this presenter's own constructor order, which differs from the card-details
    // factory: params come first and schedulers fifth.
    return new CouponPresenter(args, ticket, connectivityService, router, appSchedulers, resourceReader);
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
