/*
 * Toothpick calls createInstance when a SessionPersistenceImpl is requested; it asks the scope
 * chosen by getTargetScope for each dependency in turn, then passes all of them to the
 * constructor. All the flag methods answer false, so the scope applies no singleton or releasable
 * handling to the result.
 */
package ru.ralvodex.dallavik.data.storage.persistence;

import db.AppDatabase;

import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Wires SessionPersistenceImpl with its 5 constructor dependencies from the caller's scope. A new
 * instance is returned per call.
 */
public final class SessionPersistenceImpl__Factory implements Factory<SessionPersistenceImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public SessionPersistenceImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppPreferences preferences = (AppPreferences) targetScope.getInstance(AppPreferences.class);
    AnalyticsService analyticsService = (AnalyticsService) targetScope.getInstance(AnalyticsService.class);
    // The card and purchase-list dependencies are requested by their interface types, so the
    // scope's binding for each interface decides which implementation is injected.
    CardPersistence cardPersistence = (CardPersistence) targetScope.getInstance(CardPersistence.class);
    PurshaseListPersistence purchaseListPersistence = (PurshaseListPersistence) targetScope.getInstance(PurshaseListPersistence.class);
    // The database is resolved like the other dependencies, by class alone with no name.
    AppDatabase appDatabase = (AppDatabase) targetScope.getInstance(AppDatabase.class);
    // If any lookup above throws, the constructor never runs and no instance is returned.
    return new SessionPersistenceImpl(preferences, analyticsService, cardPersistence, purchaseListPersistence, appDatabase);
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
