/*
 * Gives the Toothpick injector a way to construct UserStatePersistenceImpl: it resolves
 * AppPreferences from the scope it is handed and passes it to the constructor, returning a fresh
 * instance per call.
 */
package ru.ralvodex.dallavik.data.storage.persistence;

import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences;

import toothpick.Factory;
import toothpick.Scope;

public final class UserStatePersistenceImpl__Factory implements Factory<UserStatePersistenceImpl> {
  @SuppressWarnings("unchecked")
  @Override public UserStatePersistenceImpl createInstance(Scope scope) {
    AppPreferences preferences = (AppPreferences) getTargetScope(scope).getInstance(AppPreferences.class);
    UserStatePersistenceImpl targetInstance = new UserStatePersistenceImpl(preferences);
    return targetInstance;
  }

  /**
   * The scope passed in is returned as is, so createInstance resolves AppPreferences from the
   * caller's scope.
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
