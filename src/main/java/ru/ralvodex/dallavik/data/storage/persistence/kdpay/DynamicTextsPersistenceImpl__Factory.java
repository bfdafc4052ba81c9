/*
 * Creates DynamicTextsPersistenceImpl objects for the Toothpick injector; its one constructor
 * argument, AppPreferences, is resolved from the scope that createInstance receives, and a fresh
 * object is returned per call.
 */
package ru.ralvodex.dallavik.data.storage.persistence.kdpay;

import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences;

import toothpick.Factory;
import toothpick.Scope;

public final class DynamicTextsPersistenceImpl__Factory implements Factory<DynamicTextsPersistenceImpl> {
  @SuppressWarnings("unchecked")
  @Override public DynamicTextsPersistenceImpl createInstance(Scope scope) {
    AppPreferences appPreferences = (AppPreferences) getTargetScope(scope).getInstance(AppPreferences.class);
    DynamicTextsPersistenceImpl targetInstance = new DynamicTextsPersistenceImpl(appPreferences);
    return targetInstance;
  }

  /**
   * Returns the given scope itself, so the AppPreferences lookup in createInstance runs against
   * the caller's scope.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * No singleton or scope marking is declared.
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
