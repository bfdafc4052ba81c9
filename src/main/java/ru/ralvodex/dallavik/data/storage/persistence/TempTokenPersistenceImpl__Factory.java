/*
 * Supplies TempTokenPersistenceImpl instances to the Toothpick injector; createInstance calls the
 * no-argument constructor, so the given scope goes unused and every call yields a distinct object.
 */
package ru.ralvodex.dallavik.data.storage.persistence;

import toothpick.Factory;
import toothpick.Scope;

public final class TempTokenPersistenceImpl__Factory implements Factory<TempTokenPersistenceImpl> {
  @SuppressWarnings("unchecked")
  @Override public TempTokenPersistenceImpl createInstance(Scope scope) {
    TempTokenPersistenceImpl targetInstance = new TempTokenPersistenceImpl();
    return targetInstance;
  }

  /**
   * Returns the caller's scope unchanged, matching hasScopeAnnotation reporting false for this
   * type.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
