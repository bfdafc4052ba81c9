/*
 * Builds a WelcomePresenter for Toothpick by looking up its seven dependencies in a scope and
 * passing them to the presenter's constructor. getTargetScope returns the scope it is given, so
 * every lookup resolves against the caller's scope. Each annotation flag returns false, so the
 * factory declares no scope, singleton or releasable binding for the presenter.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.welcome;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.domain.main.RProcModel;
import ru.ralvodex.dallavik.domain.onboardings.ModelOnboardings;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class WelcomePresenter__Factory implements Factory<WelcomePresenter> {
  @Override
  public WelcomePresenter createInstance(Scope scope) {
    // Every dependency below is read from targetScope rather than scope directly, so changing
    // getTargetScope changes where all seven of them are resolved.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    Router router = targetScope.getInstance(Router.class);
    AnalyticsService analyticsService = targetScope.getInstance(AnalyticsService.class);
    DeeplinksModel deeplinksModel = targetScope.getInstance(DeeplinksModel.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    RProcModel rProcModel = targetScope.getInstance(RProcModel.class);
    ModelOnboardings modelOnboardings = targetScope.getInstance(ModelOnboardings.class);
    // Arguments are positional, so their order must match the WelcomePresenter constructor's
    // parameter list.
    return new WelcomePresenter(appSchedulers, router, analyticsService, deeplinksModel, dynamicResourceReader, rProcModel, modelOnboardings);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With this and the other flags all returning false, Toothpick keeps no cached presenter, and
   * each request for one runs createInstance again.
   */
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
}
