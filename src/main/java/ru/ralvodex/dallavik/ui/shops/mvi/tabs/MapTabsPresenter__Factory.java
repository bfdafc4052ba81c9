/*
 * Builds a MapTabsPresenter for Toothpick by pulling each of its seven constructor dependencies
 * from a scope, in the order the constructor takes them. Every annotation query returns false, so
 * the factory reports no singleton, releasable or scope binding, and createInstance itself
 * constructs a new presenter on every call.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.tabs;

import entities.Params;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.domain.shops.ShopsModel;

import toothpick.Factory;
import toothpick.Scope;

public final class MapTabsPresenter__Factory implements Factory<MapTabsPresenter> {
  @Override
  public MapTabsPresenter createInstance(Scope scope) {
    // getTargetScope hands back the given scope unchanged, so every dependency is resolved from
    // the scope passed in by the caller.
    Scope targetScope = getTargetScope(scope);
    return new MapTabsPresenter(targetScope.getInstance(AppSchedulers.class), targetScope.getInstance(ShopsModel.class), targetScope.getInstance(Params.class), targetScope.getInstance(DeeplinksModel.class), targetScope.getInstance(Router.class), targetScope.getInstance(ResourceReader.class), targetScope.getInstance(DynamicResourceReader.class));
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
  public boolean hasReleasableAnnotation() {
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

  /**
   * With no scope annotation there is no other scope to target, so the injection scope is used as
   * is.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
