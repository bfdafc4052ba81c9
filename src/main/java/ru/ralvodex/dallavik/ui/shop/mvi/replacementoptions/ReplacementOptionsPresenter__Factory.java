/*
 * Builds a ReplacementOptionsPresenter for the Toothpick container by resolving its five
 * collaborators (model, resource reader, analytics service, router and schedulers) from the
 * requesting scope. It then passes them to the constructor in the constructor's parameter order.
 * Every annotation query returns false, so the presenter is not tied to a scope, cached as a
 * singleton or marked releasable.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.shop.replacementoptions.ReplacementOptionsModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ReplacementOptionsPresenter__Factory implements Factory<ReplacementOptionsPresenter> {
  @Override
  @SuppressWarnings("ConstantConditions")
  public ReplacementOptionsPresenter createInstance(Scope scope) {
    // No other scope is chosen, so a dependency missing from this scope or its parents makes the
    // matching getInstance call fail before the presenter is built.
    Scope targetScope = getTargetScope(scope);
    ReplacementOptionsModel model = targetScope.getInstance(ReplacementOptionsModel.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    AnalyticsService analyticsService = targetScope.getInstance(AnalyticsService.class);
    Router router = targetScope.getInstance(Router.class);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    // The argument order must match the constructor signature, because the parameter types differ
    // and a reorder would not compile.
    return new ReplacementOptionsPresenter(model, resourceReader, analyticsService, router, appSchedulers);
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
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
