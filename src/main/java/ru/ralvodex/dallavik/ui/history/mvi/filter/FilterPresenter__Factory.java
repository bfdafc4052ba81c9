/*
 * Builds a FilterPresenter for the Toothpick dependency injector: createInstance fetches six
 * dependencies from the scope, including the FilterType the screen filters by, and passes them to
 * the constructor in its declared order. Every annotation query answers false, so the injector
 * neither caches the presenter nor ties it to a scope.
 */
package ru.ralvodex.dallavik.ui.history.mvi.filter;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.entities.history.filter.FilterType;
import ru.ralvodex.dallavik.domain.history.HistoryModel;

import toothpick.Factory;
import toothpick.Scope;

public final class FilterPresenter__Factory implements Factory<FilterPresenter> {
  @Override
  public FilterPresenter createInstance(Scope scope) {
    // getTargetScope returns the caller's scope unchanged, so every dependency below must be
    // resolvable from the scope that requests the presenter.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    HistoryModel historyModel = targetScope.getInstance(HistoryModel.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    Router router = targetScope.getInstance(Router.class);
    // FilterType is resolved like any other binding, so whichever scope builds this presenter must
    // have a FilterType bound in it or above it.
    FilterType filterType = targetScope.getInstance(FilterType.class);
    return new FilterPresenter(appSchedulers, historyModel, resourceReader, dynamicResourceReader, router, filterType);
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
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
