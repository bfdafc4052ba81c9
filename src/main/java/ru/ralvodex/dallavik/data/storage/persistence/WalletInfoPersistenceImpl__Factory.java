/*
 * Provides WalletInfoPersistenceImpl to the Toothpick injector through its no-argument
 * constructor; the scope argument is ignored when building, and a new object comes back from each
 * createInstance call.
 */
package ru.ralvodex.dallavik.data.storage.persistence;

import toothpick.Factory;
import toothpick.Scope;

public final class WalletInfoPersistenceImpl__Factory implements Factory<WalletInfoPersistenceImpl> {
  @SuppressWarnings("unchecked")
  @Override public WalletInfoPersistenceImpl createInstance(Scope scope) {
    WalletInfoPersistenceImpl targetInstance = new WalletInfoPersistenceImpl();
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

  /**
   * False here means the type declares no scope annotation, so getTargetScope keeps the caller's
   * scope.
   */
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
