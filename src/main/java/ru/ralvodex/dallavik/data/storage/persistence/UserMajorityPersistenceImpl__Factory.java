/*
 * Creates UserMajorityPersistenceImpl objects for the Toothpick injector, injecting an
 * AppPreferences taken from the supplied scope into the constructor; a new object is built on each
 * createInstance call.
 */
package ru.ralvodex.dallavik.data.storage.persistence;

import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences;

import toothpick.Factory;
import toothpick.Scope;

public final class UserMajorityPersistenceImpl__Factory implements Factory<UserMajorityPersistenceImpl> {
  @SuppressWarnings("unchecked")
  @Override public UserMajorityPersistenceImpl createInstance(Scope scope) {
    AppPreferences appPreferences = (AppPreferences) getTargetScope(scope).getInstance(AppPreferences.class);
    UserMajorityPersistenceImpl targetInstance = new UserMajorityPersistenceImpl(appPreferences);
    return targetInstance;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * These flags all return false, so nothing here marks the built object as a singleton, scoped or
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
