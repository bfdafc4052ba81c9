/*
 * Lets Toothpick create WeeklyCatalogRepositoryImpl by resolving a single MiddlewareServer from
 * the requesting scope and passing it to the constructor. Every annotation query answers false, so
 * no singleton, scope or release handling is requested, and each createInstance call returns a new
 * repository.
 */
package ru.ralvodex.dallavik.repository.sale;

import toothpick.Factory;
import toothpick.Scope;

public final class WeeklyCatalogRepositoryImpl__Factory implements Factory<ru.ralvodex.dallavik.repository.sale.WeeklyCatalogRepositoryImpl> {
  @Override public ru.ralvodex.dallavik.repository.sale.WeeklyCatalogRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // This is an unnamed lookup, so it receives the default MiddlewareServer binding rather than a
    // qualified variant.
    ru.ralvodex.dallavik.data.network.servers.MiddlewareServer middlewareServer = (ru.ralvodex.dallavik.data.network.servers.MiddlewareServer) targetScope.getInstance(ru.ralvodex.dallavik.data.network.servers.MiddlewareServer.class);
    return new ru.ralvodex.dallavik.repository.sale.WeeklyCatalogRepositoryImpl(middlewareServer);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
