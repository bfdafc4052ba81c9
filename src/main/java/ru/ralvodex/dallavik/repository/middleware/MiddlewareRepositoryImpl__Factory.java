/*
 * Builds MiddlewareRepositoryImpl for Toothpick by giving it a MiddlewareServer and a
 * MessagingTokenPersistence drawn from the requesting scope. The caller's scope is kept as the
 * target, and every annotation flag is false.
 */
package ru.ralvodex.dallavik.repository.middleware;

import ru.ralvodex.dallavik.data.messaging.MessagingTokenPersistence;
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServer;

import toothpick.Factory;
import toothpick.Scope;

public final class MiddlewareRepositoryImpl__Factory implements Factory<MiddlewareRepositoryImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public MiddlewareRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MiddlewareServer middleware = (MiddlewareServer) targetScope.getInstance(MiddlewareServer.class);
    // Both lookups go through the scope and its parents. If either one is missing, the whole call
    // fails before the constructor runs.
    MessagingTokenPersistence messagingTokenPersistence = (MessagingTokenPersistence) targetScope.getInstance(MessagingTokenPersistence.class);
    return new MiddlewareRepositoryImpl(middleware, messagingTokenPersistence);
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
