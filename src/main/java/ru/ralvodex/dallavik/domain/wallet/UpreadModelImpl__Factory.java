/*
 * Produces UpreadModelImpl instances for Toothpick, taking the schedulers and the upread
 * repository from the requesting scope and passing them straight to the constructor.
 */
package ru.ralvodex.dallavik.domain.wallet;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.dallavik.repository.wallet.UpreadRepository;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Wires UpreadModelImpl with its 2 constructor dependencies from the caller's scope. A new
 * instance is returned per call.
 */
public final class UpreadModelImpl__Factory implements Factory<UpreadModelImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public UpreadModelImpl createInstance(Scope scope) {
    // Since getTargetScope returns its argument, each dependency is resolved in the scope that
    // asked for the model.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers schedulers = (AppSchedulers) targetScope.getInstance(AppSchedulers.class);
    UpreadRepository upreadRepository = (UpreadRepository) targetScope.getInstance(UpreadRepository.class);
    return new UpreadModelImpl(schedulers, upreadRepository);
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
   * No scope annotation, so the model is not bound to a fixed scope.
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
   * False, so Toothpick keeps no cached copy of the model.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
