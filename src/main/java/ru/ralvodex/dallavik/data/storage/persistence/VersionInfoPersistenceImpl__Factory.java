/*
 * Constructs VersionInfoPersistenceImpl on behalf of the Toothpick injector, with AppPreferences
 * as its only constructor argument, fetched from the scope given to createInstance.
 */
package ru.ralvodex.dallavik.data.storage.persistence;

import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences;

import toothpick.Factory;
import toothpick.Scope;

public final class VersionInfoPersistenceImpl__Factory implements Factory<VersionInfoPersistenceImpl> {
  @SuppressWarnings("unchecked")
  @Override public VersionInfoPersistenceImpl createInstance(Scope scope) {
    // Dependency lookup goes through getTargetScope, which here returns its argument, so the
    // AppPreferences binding must be visible from the caller's scope.
    AppPreferences appPreferences = (AppPreferences) getTargetScope(scope).getInstance(AppPreferences.class);
    VersionInfoPersistenceImpl targetInstance = new VersionInfoPersistenceImpl(appPreferences);
    return targetInstance;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * No singleton or scope marking is declared, and createInstance builds a new object per call.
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
