/*
 * Lets the Toothpick injector create WalletNeedUpdatePersistenceImpl with its no-argument
 * constructor, needing nothing from the scope; every createInstance call returns a newly built
 * object.
 */
package ru.ralvodex.dallavik.data.storage.persistence;

import toothpick.Factory;
import toothpick.Scope;

public final class WalletNeedUpdatePersistenceImpl__Factory implements Factory<WalletNeedUpdatePersistenceImpl> {
  @SuppressWarnings("unchecked")
  @Override public WalletNeedUpdatePersistenceImpl createInstance(Scope scope) {
    WalletNeedUpdatePersistenceImpl targetInstance = new WalletNeedUpdatePersistenceImpl();
    return targetInstance;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every flag below is false: the factory asks for no singleton caching, scoping or release of
   * what it builds.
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
