/*
 * Lets the Toothpick injector build TOTPTokenPersistenceImpl via its no-argument constructor;
 * nothing is resolved from the scope, and each createInstance call returns a new object.
 */
package ru.ralvodex.dallavik.data.storage.persistence;

import toothpick.Factory;
import toothpick.Scope;

public final class TOTPTokenPersistenceImpl__Factory implements Factory<TOTPTokenPersistenceImpl> {
  @SuppressWarnings("unchecked")
  @Override public TOTPTokenPersistenceImpl createInstance(Scope scope) {
    TOTPTokenPersistenceImpl targetInstance = new TOTPTokenPersistenceImpl();
    return targetInstance;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All flag methods return false, so the factory marks the type as neither singleton, scoped nor
   * releasable.
   */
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
