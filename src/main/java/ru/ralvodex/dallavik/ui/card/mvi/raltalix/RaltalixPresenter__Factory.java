/*
 * Builds a new RaltalixPresenter for Toothpick by fetching its six collaborators, including the
 * screen's RaltalixScreen.Params, from the scope given to createInstance. It passes them to the
 * constructor in that constructor's parameter order. Every annotation query answers false, so
 * Toothpick treats the presenter as unscoped and calls this factory again for each request instead
 * of keeping one instance.
 */
package ru.ralvodex.dallavik.ui.card.mvi.raltalix;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for RaltalixPresenter. Besides the shared services, it needs RaltalixScreen.Params
 * from the scope.
 */
public final class RaltalixPresenter__Factory implements Factory<ru.ralvodex.dallavik.ui.card.mvi.raltalix.RaltalixPresenter> {
                  @Override
  public ru.ralvodex.dallavik.ui.card.mvi.raltalix.RaltalixPresenter createInstance(Scope scope) {
    // All lookups go to the scope that getTargetScope returns, which here is the requesting scope
    // itself, so the Params binding has to be reachable from the scope where the presenter is
    // requested.
    Scope targetScope = getTargetScope(scope);
    ru.ralvodex.base.core.util.AppSchedulers appSchedulers = targetScope.getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
    ru.ralvodex.dallavik.ui.card.mvi.raltalix.RaltalixScreen.Params raltalixScreenParams = targetScope.getInstance(ru.ralvodex.dallavik.ui.card.mvi.raltalix.RaltalixScreen.Params.class);
    ru.ralvodex.base.domain.core.util.resources.ResourceReader appResourceReader = targetScope.getInstance(ru.ralvodex.base.domain.core.util.resources.ResourceReader.class);
    ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader dynamicResourceReader = targetScope.getInstance(ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader.class);
    ru.ralvodex.base.core.util.ConnectivityService connectivityService = targetScope.getInstance(ru.ralvodex.base.core.util.ConnectivityService.class);
    ru.ralvodex.base.ui.mvi.core.routing.Router router = targetScope.getInstance(ru.ralvodex.base.ui.mvi.core.routing.Router.class);
    // Arguments are positional, and Params comes second, between the schedulers and the resource
    // reader. Adding or reordering a constructor parameter needs matching changes here.
    return new ru.ralvodex.dallavik.ui.card.mvi.raltalix.RaltalixPresenter(appSchedulers, raltalixScreenParams, appResourceReader, dynamicResourceReader, connectivityService, router);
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
