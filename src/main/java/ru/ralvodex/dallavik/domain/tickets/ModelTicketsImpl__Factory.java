/*
 * Builds ModelTicketsImpl in the scope the container passes. The schedulers, tickets repository
 * and connectivity service are each looked up there by type with no name, then given to the
 * constructor in its parameter order. The false flags mark the class as having no scope or
 * singleton annotation.
 */
package ru.ralvodex.dallavik.domain.tickets;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.core.util.ConnectivityService;
import ru.ralvodex.dallavik.repository.tickets.TicketsRepository;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Wires ModelTicketsImpl with its 3 constructor dependencies from the caller's scope. A new
 * instance is returned per call.
 */
public final class ModelTicketsImpl__Factory implements Factory<ModelTicketsImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public ModelTicketsImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers schedulers = (AppSchedulers) targetScope.getInstance(AppSchedulers.class);
    TicketsRepository ticketsRepository = (TicketsRepository) targetScope.getInstance(TicketsRepository.class);
    // An unnamed lookup: a ConnectivityService bound only under a name would not be found here.
    ConnectivityService connectivityService = (ConnectivityService) targetScope.getInstance(ConnectivityService.class);
    return new ModelTicketsImpl(schedulers, ticketsRepository, connectivityService);
  }

  /**
   * Returning the given scope means lookups resolve wherever the caller injects.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * These answers are fixed in code, so adding a scope or singleton annotation to ModelTicketsImpl
   * is not reflected until this factory changes.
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
