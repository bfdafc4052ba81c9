/*
 * Gives Toothpick a way to build ModelSharedAccountImpl: the scheduler holder and the shared
 * accounts repository are resolved from the passed scope and fed to the constructor. The
 * annotation flags report no scope, singleton or releasable marking, so each createInstance call
 * yields a new model instance.
 */
package ru.ralvodex.dallavik.domain.shared.accounts;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ModelSharedAccountImpl__Factory implements Factory<ModelSharedAccountImpl> {
  @Override @SuppressWarnings("unchecked")
  public ModelSharedAccountImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ru.ralvodex.base.core.util.AppSchedulers appSchedulers = targetScope.getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
    ru.ralvodex.dallavik.repository.shared.accounts.SharedAccountsRepository sharedAccountsRepository = targetScope.getInstance(ru.ralvodex.dallavik.repository.shared.accounts.SharedAccountsRepository.class);
    return new ModelSharedAccountImpl(appSchedulers, sharedAccountsRepository);
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  /**
   * Get the target scope of the factory.
   * We return the passed in scope.
   */
  @Override public Scope getTargetScope(Scope scope) {
    // Because the scope comes back unchanged, dependencies resolve from whichever scope requested
    // the model, so that scope's bindings decide which repository is used.
    return scope;
  }
}
