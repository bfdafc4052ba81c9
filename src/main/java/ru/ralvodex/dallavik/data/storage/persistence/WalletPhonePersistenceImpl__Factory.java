/*
 * Supplies WalletPhonePersistenceImpl to the Toothpick injector: createInstance resolves
 * AppPreferences from the given scope, passes it to the constructor and returns the new object,
 * one per call.
 */
package ru.ralvodex.dallavik.data.storage.persistence;

import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences;

import toothpick.Factory;
import toothpick.Scope;

public final class WalletPhonePersistenceImpl__Factory implements Factory<WalletPhonePersistenceImpl> {
  @SuppressWarnings("unchecked")
  @Override public WalletPhonePersistenceImpl createInstance(Scope scope) {
    // AppPreferences comes from the caller's own scope, as getTargetScope returns it unchanged, so
    // it has to be resolvable from there.
    AppPreferences preferences = (AppPreferences) getTargetScope(scope).getInstance(AppPreferences.class);
    WalletPhonePersistenceImpl targetInstance = new WalletPhonePersistenceImpl(preferences);
    return targetInstance;
  }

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
