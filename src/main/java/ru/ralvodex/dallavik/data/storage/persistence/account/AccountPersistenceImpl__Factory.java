/*
 * Builds AccountPersistenceImpl for the Toothpick injector, fetching AppPreferences from the scope
 * passed to createInstance and giving it to the constructor; each call yields a new object.
 */
package ru.ralvodex.dallavik.data.storage.persistence.account;

import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences;

import toothpick.Factory;
import toothpick.Scope;

public final class AccountPersistenceImpl__Factory implements Factory<AccountPersistenceImpl> {
  @SuppressWarnings("unchecked")
  @Override public AccountPersistenceImpl createInstance(Scope scope) {
    AppPreferences preferences = (AppPreferences) getTargetScope(scope).getInstance(AppPreferences.class);
    AccountPersistenceImpl targetInstance = new AccountPersistenceImpl(preferences);
    return targetInstance;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With every flag false, the factory declares no singleton, scope or releasable annotation for
   * the built type.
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
