/*
 * Builds PurchasesModelImpl objects for Toothpick: createInstance looks up the scheduler holder
 * and the purchases repository in the scope it is given, then passes both to the constructor.
 * Every flag method returns false, so the model carries no scope, singleton or releasable marking,
 * and the factory itself makes a new object on each call.
 */
package ru.ralvodex.dallavik.domain.purchases;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class PurchasesModelImpl__Factory implements Factory<PurchasesModelImpl> {
  @Override @SuppressWarnings("unchecked")
  public PurchasesModelImpl createInstance(Scope scope) {
    // Dependencies are fetched from the scope that getTargetScope returns, which here is the
    // caller's own scope.
    Scope targetScope = getTargetScope(scope);
    ru.ralvodex.base.core.util.AppSchedulers appSchedulers = targetScope.getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
    ru.ralvodex.dallavik.repository.purchases.PurchasesRepository purchasesRepository = targetScope.getInstance(ru.ralvodex.dallavik.repository.purchases.PurchasesRepository.class);
    return new PurchasesModelImpl(appSchedulers, purchasesRepository);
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
    return scope;
  }
}
