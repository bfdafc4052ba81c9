/*
 * Builds ShownStoriesPersistenceImpl for Toothpick with its no-argument constructor.
 * getTargetScope returns its argument unchanged, and all five flag methods answer false.
 */
package ru.ralvodex.dallavik.data.storage.persistence;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds ShownStoriesPersistenceImpl with its no-argument constructor. A new instance is returned
 * per call.
 */
public final class ShownStoriesPersistenceImpl__Factory implements Factory<ShownStoriesPersistenceImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public ShownStoriesPersistenceImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new ShownStoriesPersistenceImpl();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * False means no scope annotation binds the class to a particular scope, so it can be created
   * from whatever scope injection starts in.
   */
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
