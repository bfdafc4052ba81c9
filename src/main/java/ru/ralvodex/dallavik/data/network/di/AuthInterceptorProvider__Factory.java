/*
 * Builds an AuthInterceptorProvider by fetching the SessionPersistence held in the requesting
 * scope and passing it to the constructor. Because getTargetScope returns its argument, the lookup
 * runs against the same scope that asked for the provider, and every annotation query answers
 * false.
 */
package ru.ralvodex.dallavik.data.network.di;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthInterceptorProvider__Factory implements Factory<AuthInterceptorProvider> {
  @Override
  public AuthInterceptorProvider createInstance(Scope scope) {
    // The dependency is resolved before the constructor runs; if this lookup throws, no provider
    // is created.
    ru.ralvodex.dallavik.data.storage.persistence.SessionPersistence appSessionPersistence2 = getTargetScope(scope).getInstance(ru.ralvodex.dallavik.data.storage.persistence.SessionPersistence.class);
    return new AuthInterceptorProvider(appSessionPersistence2);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
