/*
 * Builds WalletBankAccountPersistenceImpl for the Toothpick injector, resolving AppPreferences
 * from the given scope and handing it to the constructor; each createInstance call produces a
 * separate object.
 */
package ru.ralvodex.dallavik.data.storage.persistence;

import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences;

import toothpick.Factory;
import toothpick.Scope;

public final class WalletBankAccountPersistenceImpl__Factory implements Factory<WalletBankAccountPersistenceImpl> {
  @SuppressWarnings("unchecked")
  @Override public WalletBankAccountPersistenceImpl createInstance(Scope scope) {
    // Resolving AppPreferences comes first because the constructor needs it; the lookup uses the
    // caller's scope, which getTargetScope returns unchanged.
    AppPreferences preferences = (AppPreferences) getTargetScope(scope).getInstance(AppPreferences.class);
    WalletBankAccountPersistenceImpl targetInstance = new WalletBankAccountPersistenceImpl(preferences);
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
