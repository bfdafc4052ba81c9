/*
 * Creates a ShopsModelImpl on request, resolving the app schedulers and the shops repository in
 * the given scope and handing both to the constructor.
 */
package ru.ralvodex.dallavik.domain.shops;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.dallavik.repository.shops.ShopsRepository;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Wires ShopsModelImpl with its 2 constructor dependencies from the caller's scope. A new instance
 * is returned per call.
 */
public final class ShopsModelImpl__Factory implements Factory<ShopsModelImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public ShopsModelImpl createInstance(Scope scope) {
    // getTargetScope returns the scope it was given, so both lookups run against the requesting
    // scope.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers schedulers = (AppSchedulers) targetScope.getInstance(AppSchedulers.class);
    ShopsRepository shopsRepository = (ShopsRepository) targetScope.getInstance(ShopsRepository.class);
    return new ShopsModelImpl(schedulers, shopsRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * No scope annotation: the model is not pinned to a particular scope.
   */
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

  /**
   * Without a singleton annotation Toothpick does not cache the result.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
