/*
 * Supplies BankBindingModelImpl to Toothpick: createInstance fetches the app schedulers and the
 * bank binding repository from the scope and calls the constructor with them in that order.
 */
package ru.ralvodex.dallavik.domain.wallet;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.dallavik.repository.wallet.BankBindingRepository;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Wires BankBindingModelImpl with its 2 constructor dependencies from the caller's scope. A new
 * instance is returned per call.
 */
public final class BankBindingModelImpl__Factory implements Factory<BankBindingModelImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public BankBindingModelImpl createInstance(Scope scope) {
    // The target scope is the passed scope unchanged, so the lookups run in the scope that made
    // the request.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers schedulers = (AppSchedulers) targetScope.getInstance(AppSchedulers.class);
    BankBindingRepository bankBindingRepository = (BankBindingRepository) targetScope.getInstance(BankBindingRepository.class);
    return new BankBindingModelImpl(schedulers, bankBindingRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags are false: the class carries no releasable, scope, provider or singleton
   * annotation, so Toothpick treats it as unscoped and uncached.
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
