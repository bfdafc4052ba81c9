/*
 * Builds PurchasesRepositoryImpl for Toothpick by resolving its three collaborators from the scope
 * that getTargetScope returns, then passing them to the constructor. Because getTargetScope
 * returns its argument, lookups happen in whichever scope asked for the repository. That scope or
 * its parents must therefore hold a binding for each of the three types.
 */
package ru.ralvodex.dallavik.repository.purchases;

import toothpick.Factory;
import toothpick.Scope;

public final class PurchasesRepositoryImpl__Factory implements Factory<ru.ralvodex.dallavik.repository.purchases.PurchasesRepositoryImpl> {
  @Override public ru.ralvodex.dallavik.repository.purchases.PurchasesRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ru.ralvodex.dallavik.data.storage.persistence.PurshaseListPersistence purchasePersistence = (ru.ralvodex.dallavik.data.storage.persistence.PurshaseListPersistence) targetScope.getInstance(ru.ralvodex.dallavik.data.storage.persistence.PurshaseListPersistence.class);
    ru.ralvodex.dallavik.data.network.servers.MiddlewareServer middlewareServer = (ru.ralvodex.dallavik.data.network.servers.MiddlewareServer) targetScope.getInstance(ru.ralvodex.dallavik.data.network.servers.MiddlewareServer.class);
    // The strategy is requested by the PurchaseSynchronizedStrategy type rather than the Impl
    // class, so whatever binding the scope holds for that type decides the concrete object.
    ru.ralvodex.dallavik.repository.purchases.PurchaseSynchronizedStrategy purchaseSynchronizedStrategy = (ru.ralvodex.dallavik.repository.purchases.PurchaseSynchronizedStrategy) targetScope.getInstance(ru.ralvodex.dallavik.repository.purchases.PurchaseSynchronizedStrategy.class);
    // Argument order must match the constructor: persistence, middleware server, then strategy.
    return new ru.ralvodex.dallavik.repository.purchases.PurchasesRepositoryImpl(purchasePersistence, middlewareServer, purchaseSynchronizedStrategy);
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
