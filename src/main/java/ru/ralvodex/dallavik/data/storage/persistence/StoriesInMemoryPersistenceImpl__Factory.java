/*
 * Builds StoriesInMemoryPersistenceImpl for Toothpick with its no-argument constructor. The scope
 * is passed through getTargetScope unchanged, and every flag method answers false.
 */
package ru.ralvodex.dallavik.data.storage.persistence;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds StoriesInMemoryPersistenceImpl with its no-argument constructor. A new instance is
 * returned per call.
 */
public final class StoriesInMemoryPersistenceImpl__Factory implements Factory<StoriesInMemoryPersistenceImpl> {
  /**
   * Nothing is resolved from the scope, so this never fails for lack of a binding. Each call
   * starts a fresh object with its own state.
   */
  @Override
  @SuppressWarnings("unchecked")
  public StoriesInMemoryPersistenceImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new StoriesInMemoryPersistenceImpl();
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
