/*
 * Builds HistoryRepositoryImpl for Toothpick. createInstance fetches five collaborators from the
 * requesting scope in constructor order and passes them straight in. getTargetScope keeps the
 * caller's scope, and all five flag methods report false, so nothing here marks the repository as
 * scoped, singleton or releasable.
 */
package ru.ralvodex.dallavik.repository.history;

import db.AppDatabase;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServer;
import ru.ralvodex.dallavik.data.network.servers.SparApiGate;
import ru.ralvodex.dallavik.data.storage.persistence.HistoryFilterPersistence;

import toothpick.Factory;
import toothpick.Scope;

public final class HistoryRepositoryImpl__Factory implements Factory<HistoryRepositoryImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public HistoryRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Each lookup walks the scope and its parents. The first one that cannot be satisfied aborts
    // the call, so a partly built repository is never produced.
    AppSchedulers schedulers = (AppSchedulers) targetScope.getInstance(AppSchedulers.class);
    SparApiGate sparApi = (SparApiGate) targetScope.getInstance(SparApiGate.class);
    MiddlewareServer middleware = (MiddlewareServer) targetScope.getInstance(MiddlewareServer.class);
    HistoryFilterPersistence historyFilterPersistence = (HistoryFilterPersistence) targetScope.getInstance(HistoryFilterPersistence.class);
    AppDatabase appDatabase = (AppDatabase) targetScope.getInstance(AppDatabase.class);
    return new HistoryRepositoryImpl(schedulers, sparApi, middleware, historyFilterPersistence, appDatabase);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the given scope means the instance belongs to whichever scope asked for it, not to
    // a scope chosen by annotation.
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
