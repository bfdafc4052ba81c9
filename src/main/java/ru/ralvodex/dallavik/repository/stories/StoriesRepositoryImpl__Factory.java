/*
 * Assembles a StoriesRepositoryImpl from six collaborators taken from the scope Toothpick hands
 * in: the schedulers, the KdPayServer, the AppDatabase, and the ShownStoriesPersistence,
 * CardPersistence and StoriesInMemoryPersistence stores. The lookups run one after another in
 * constructor-argument order. A lookup that throws stops creation before the constructor is
 * reached. All five annotation queries return false, so nothing here keeps the repository between
 * calls, and sharing one depends on how it is bound.
 */
package ru.ralvodex.dallavik.repository.stories;

import db.AppDatabase;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.dallavik.data.network.servers.KdPayServer;
import ru.ralvodex.dallavik.data.storage.persistence.CardPersistence;
import ru.ralvodex.dallavik.data.storage.persistence.ShownStoriesPersistence;
import ru.ralvodex.dallavik.data.storage.persistence.StoriesInMemoryPersistence;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Wires StoriesRepositoryImpl with its 6 constructor dependencies from the caller's scope. A new
 * instance is returned per call.
 */
public final class StoriesRepositoryImpl__Factory implements Factory<StoriesRepositoryImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public StoriesRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers schedulers = (AppSchedulers) targetScope.getInstance(AppSchedulers.class);
    KdPayServer kdPayServer = (KdPayServer) targetScope.getInstance(KdPayServer.class);
    AppDatabase appDatabase = (AppDatabase) targetScope.getInstance(AppDatabase.class);
    ShownStoriesPersistence shownStoriesPersistence = (ShownStoriesPersistence) targetScope.getInstance(ShownStoriesPersistence.class);
    CardPersistence cardPersistence = (CardPersistence) targetScope.getInstance(CardPersistence.class);
    StoriesInMemoryPersistence storiesInMemoryPersistence = (StoriesInMemoryPersistence) targetScope.getInstance(StoriesInMemoryPersistence.class);
    // The arguments follow the constructor's parameter order, so a change to those parameters
    // needs matching lookups here and in this call.
    return new StoriesRepositoryImpl(schedulers, kdPayServer, appDatabase, shownStoriesPersistence, cardPersistence, storiesInMemoryPersistence);
  }

  /**
   * Returning the given scope means lookups resolve wherever the caller injects.
   */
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
