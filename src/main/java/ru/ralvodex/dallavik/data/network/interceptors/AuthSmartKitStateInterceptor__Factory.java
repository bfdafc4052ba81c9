/*
 * Supplies AuthSmartKitStateInterceptor instances to Toothpick by resolving a
 * SmartKitSessionPersistence from the requesting scope and passing it, as sign, to the
 * constructor; every annotation flag answers false.
 */
package ru.ralvodex.dallavik.data.network.interceptors;

import ru.ralvodex.dallavik.data.storage.persistence.SmartKitSessionPersistence;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthSmartKitStateInterceptor__Factory implements Factory<AuthSmartKitStateInterceptor> {
  @Override
  public AuthSmartKitStateInterceptor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SmartKitSessionPersistence sign = targetScope.getInstance(SmartKitSessionPersistence.class);
    return new AuthSmartKitStateInterceptor(sign);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // Returning false means Toothpick keeps no single shared interceptor, so each request through
    // this factory builds a new one.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
