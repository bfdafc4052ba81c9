/*
 * Builds PermissionsPersistenceImpl for Toothpick. createInstance resolves AppPreferences from the
 * scope given back by getTargetScope and hands it to the constructor. The boolean methods declare
 * the class unscoped, non-singleton and not releasable.
 */
package ru.ralvodex.dallavik.data.storage.persistence;

import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Wires PermissionsPersistenceImpl with its dependency from the caller's scope. A new instance is
 * returned per call.
 */
public final class PermissionsPersistenceImpl__Factory implements Factory<PermissionsPersistenceImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public PermissionsPersistenceImpl createInstance(Scope scope) {
    // Only the scope from getTargetScope is used for lookups. Changing that method would change
    // where AppPreferences is resolved from.
    Scope targetScope = getTargetScope(scope);
    AppPreferences preferences = (AppPreferences) targetScope.getInstance(AppPreferences.class);
    return new PermissionsPersistenceImpl(preferences);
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
