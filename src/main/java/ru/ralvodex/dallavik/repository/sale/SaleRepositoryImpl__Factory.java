/*
 * Builds SaleRepositoryImpl from seven collaborators: two network servers, three persistence
 * objects, the AppDatabase and AppSchedulers. All seven are pulled from the requesting scope and
 * passed to the constructor in one call. Every lookup is unnamed, so each type needs a default
 * binding reachable from that scope. No flag is set, so this factory asks Toothpick for no scope
 * or singleton caching.
 */
package ru.ralvodex.dallavik.repository.sale;

import toothpick.Factory;
import toothpick.Scope;

public final class SaleRepositoryImpl__Factory implements Factory<ru.ralvodex.dallavik.repository.sale.SaleRepositoryImpl> {
  @Override public ru.ralvodex.dallavik.repository.sale.SaleRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The local name authorizedmiddleware only mirrors the constructor parameter. The lookup
    // itself is the plain MiddlewareServer binding, the same one the purchases, weekly catalog and
    // shared accounts factories request.
    ru.ralvodex.dallavik.data.network.servers.MiddlewareServer authorizedmiddleware = (ru.ralvodex.dallavik.data.network.servers.MiddlewareServer) targetScope.getInstance(ru.ralvodex.dallavik.data.network.servers.MiddlewareServer.class);
    ru.ralvodex.dallavik.data.network.servers.KdPayServer kdPayServer = (ru.ralvodex.dallavik.data.network.servers.KdPayServer) targetScope.getInstance(ru.ralvodex.dallavik.data.network.servers.KdPayServer.class);
    ru.ralvodex.dallavik.data.storage.persistence.CardPersistence cardPersistence = (ru.ralvodex.dallavik.data.storage.persistence.CardPersistence) targetScope.getInstance(ru.ralvodex.dallavik.data.storage.persistence.CardPersistence.class);
    ru.ralvodex.dallavik.data.storage.persistence.SessionPersistence sessionPersistence = (ru.ralvodex.dallavik.data.storage.persistence.SessionPersistence) targetScope.getInstance(ru.ralvodex.dallavik.data.storage.persistence.SessionPersistence.class);
    // AppDatabase sits in package db, outside the ru.ralvodex hierarchy, yet it is resolved the
    // same way as the other dependencies.
    db.AppDatabase appDatabase = (db.AppDatabase) targetScope.getInstance(db.AppDatabase.class);
    ru.ralvodex.dallavik.data.storage.persistence.kdpay.PersonalPromotionsPersistence personalPromotionsPersistence = (ru.ralvodex.dallavik.data.storage.persistence.kdpay.PersonalPromotionsPersistence) targetScope.getInstance(ru.ralvodex.dallavik.data.storage.persistence.kdpay.PersonalPromotionsPersistence.class);
    ru.ralvodex.base.core.util.AppSchedulers appSchedulers = (ru.ralvodex.base.core.util.AppSchedulers) targetScope.getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
    // Seven arguments follow the constructor's order. All seven types differ, so putting them in
    // the wrong order would fail to compile rather than misroute a dependency.
    return new ru.ralvodex.dallavik.repository.sale.SaleRepositoryImpl(authorizedmiddleware, kdPayServer, cardPersistence, sessionPersistence, appDatabase, personalPromotionsPersistence, appSchedulers);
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
