/*
 * Creates a TicketsRepositoryImpl from five collaborators fetched from the given scope: the
 * schedulers, the AppDatabase, the MiddlewareServer, a ShowcaseDataSource and the ticket promo
 * store. getTargetScope returns its argument and every annotation query is false. Resolution
 * therefore starts in whichever scope the injection comes from, and the factory keeps no instance
 * of its own.
 */
package ru.ralvodex.dallavik.repository.tickets;

import db.AppDatabase;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.dallavik.data.network.datasource.ShowcaseDataSource;
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServer;
import ru.ralvodex.dallavik.data.storage.persistence.TicketPromoPersistence;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Wires TicketsRepositoryImpl with its 5 constructor dependencies from the caller's scope. A new
 * instance is returned per call.
 */
public final class TicketsRepositoryImpl__Factory implements Factory<TicketsRepositoryImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public TicketsRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers schedulers = (AppSchedulers) targetScope.getInstance(AppSchedulers.class);
    AppDatabase database = (AppDatabase) targetScope.getInstance(AppDatabase.class);
    MiddlewareServer middlewareServer = (MiddlewareServer) targetScope.getInstance(MiddlewareServer.class);
    ShowcaseDataSource datasource = (ShowcaseDataSource) targetScope.getInstance(ShowcaseDataSource.class);
    TicketPromoPersistence ticketPromoPersistence = (TicketPromoPersistence) targetScope.getInstance(TicketPromoPersistence.class);
    // The local named datasource carries the ShowcaseDataSource into the fourth parameter.
    // Changing the constructor's parameters means changing these lookups and this call to match.
    return new TicketsRepositoryImpl(schedulers, database, middlewareServer, datasource, ticketPromoPersistence);
  }

  /**
   * Returning the given scope means lookups resolve wherever the caller injects.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * False on all five checks tells Toothpick the class has none of these annotations, so the
   * factory adds no caching or scope binding.
   */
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
