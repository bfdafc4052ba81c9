/*
 * Builds AppRateModelImpl for Toothpick. createInstance takes the scope from getTargetScope,
 * resolves AppSchedulers, MiddlewareRepository and DateTime from it in that order, and passes all
 * three to the constructor in the same order. The five boolean methods declare the class unscoped,
 * non-singleton and not releasable.
 */
package ru.ralvodex.dallavik.domain.apprate;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.dallavik.repository.middleware.MiddlewareRepository;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Wires AppRateModelImpl with its 3 constructor dependencies from the caller's scope. A new
 * instance is returned per call.
 */
public final class AppRateModelImpl__Factory implements Factory<AppRateModelImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public AppRateModelImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers schedulers = (AppSchedulers) targetScope.getInstance(AppSchedulers.class);
    MiddlewareRepository middlewareRepository = (MiddlewareRepository) targetScope.getInstance(MiddlewareRepository.class);
    // DateTime needs no import because it sits in this package. Which implementation is injected
    // depends on how the scope binds DateTime, and a throw from any of the three lookups stops
    // construction.
    DateTime dateTime = (DateTime) targetScope.getInstance(DateTime.class);
    return new AppRateModelImpl(schedulers, middlewareRepository, dateTime);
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
