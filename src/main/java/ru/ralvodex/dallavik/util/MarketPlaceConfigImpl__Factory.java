/*
 * Toothpick factory that builds a new MarketPlaceConfigImpl on each call. It declares no
 * singleton, releasable or scope annotation and resolves its dependency from the scope it is
 * given.
 */
package ru.ralvodex.dallavik.util;

import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences;

import toothpick.Factory;
import toothpick.Scope;

public final class MarketPlaceConfigImpl__Factory implements Factory<MarketPlaceConfigImpl> {
  @Override
  public MarketPlaceConfigImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // AppPreferences is fetched without a name, so an unnamed binding for that class must be
    // reachable from the scope.
    AppPreferences appPreferences = targetScope.getInstance(AppPreferences.class);
    return new MarketPlaceConfigImpl(appPreferences);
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

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
