/*
 * Builds PushPersistenceImpl for Toothpick from two bindings. createInstance first asks
 * getTargetScope for the scope, then resolves AppPreferences and SparNotifications from it and
 * passes both to the constructor. The boolean methods tell Toothpick the class is unscoped,
 * non-singleton and not releasable.
 */
package ru.ralvodex.dallavik.data.storage.persistence;

import ru.ralvodex.base.core.util.SparNotifications;
import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Wires PushPersistenceImpl with its 2 constructor dependencies from the caller's scope. A new
 * instance is returned per call.
 */
public final class PushPersistenceImpl__Factory implements Factory<PushPersistenceImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public PushPersistenceImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The two lookups run in this order, and if either throws, no PushPersistenceImpl is built.
    // Their results reach the constructor in the same order, with the preferences held in
    // persistence going first.
    AppPreferences persistence = (AppPreferences) targetScope.getInstance(AppPreferences.class);
    SparNotifications sparNotifications = (SparNotifications) targetScope.getInstance(SparNotifications.class);
    return new PushPersistenceImpl(persistence, sparNotifications);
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
