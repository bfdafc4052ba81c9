/*
 * Toothpick factory for ShopTabRouter: createInstance calls the no-argument constructor on each
 * call, so every injection gets a new router.
 */
package ru.ralvodex.dallavik.ui.routing;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds ShopTabRouter with its no-argument constructor. A new instance is returned per call.
 */
public final class ShopTabRouter__Factory implements Factory<ShopTabRouter> {
  @Override
  @SuppressWarnings("unchecked")
  public ShopTabRouter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new ShopTabRouter();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // With no scope annotation, the router belongs to whichever scope asked for it.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // All five flags are false, so Toothpick neither caches nor releases the router.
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
