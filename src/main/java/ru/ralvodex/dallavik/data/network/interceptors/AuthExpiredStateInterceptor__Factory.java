/*
 * Builds AuthExpiredStateInterceptor objects for Toothpick: createInstance pulls a
 * SessionPersistence from the scope it is given and hands it to the constructor, while the
 * remaining methods report that no scope, singleton or releasable annotation applies.
 */
package ru.ralvodex.dallavik.data.network.interceptors;

import ru.ralvodex.dallavik.data.storage.persistence.SessionPersistence;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthExpiredStateInterceptor__Factory implements Factory<AuthExpiredStateInterceptor> {
  @Override
  public AuthExpiredStateInterceptor createInstance(Scope scope) {
    // The target scope is the caller's own scope, so the SessionPersistence comes from whatever
    // bindings that scope or its parents hold.
    Scope targetScope = getTargetScope(scope);
    SessionPersistence sign = targetScope.getInstance(SessionPersistence.class);
    return new AuthExpiredStateInterceptor(sign);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
