/*
 * Creates a new ApplyTicketSuccessPresenter for Toothpick from just two dependencies, the app
 * schedulers and the router, looked up in the requesting scope. Because every annotation query
 * returns false, the presenter is unscoped and built anew for each request.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.success;

import toothpick.Factory;
import toothpick.Scope;

public final class ApplyTicketSuccessPresenter__Factory implements Factory<ru.ralvodex.dallavik.ui.card.mvi.tickets.success.ApplyTicketSuccessPresenter> {
                  @Override
  public ru.ralvodex.dallavik.ui.card.mvi.tickets.success.ApplyTicketSuccessPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ru.ralvodex.base.core.util.AppSchedulers appSchedulers = targetScope.getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
    ru.ralvodex.base.ui.mvi.core.routing.Router router = targetScope.getInstance(ru.ralvodex.base.ui.mvi.core.routing.Router.class);
    // Schedulers come before the router to match the constructor's parameter order.
    return new ru.ralvodex.dallavik.ui.card.mvi.tickets.success.ApplyTicketSuccessPresenter(appSchedulers, router);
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

      /**
       * The request's own scope is used as it is, so both services must be visible from it.
       */
      @Override
      public Scope getTargetScope(Scope scope) {
        return scope;
      }
    }
