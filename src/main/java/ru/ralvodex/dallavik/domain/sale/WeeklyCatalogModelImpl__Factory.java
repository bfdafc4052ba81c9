/*
 * Creates WeeklyCatalogModelImpl instances for Toothpick: the scheduler holder and the weekly
 * catalog repository are pulled from the supplied scope, then passed to the constructor. All five
 * annotation checks return false, so the factory declares no scope or singleton behaviour and
 * builds a fresh model whenever createInstance runs.
 */
package ru.ralvodex.dallavik.domain.sale;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class WeeklyCatalogModelImpl__Factory implements Factory<WeeklyCatalogModelImpl> {
  @Override @SuppressWarnings("unchecked")
  public WeeklyCatalogModelImpl createInstance(Scope scope) {
    // Both lookups finish before the constructor is called, so a lookup that throws stops creation
    // before any model is built.
    Scope targetScope = getTargetScope(scope);
    ru.ralvodex.base.core.util.AppSchedulers appSchedulers = targetScope.getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
    ru.ralvodex.dallavik.repository.sale.WeeklyCatalogRepository weeklyCatalogRepository = targetScope.getInstance(ru.ralvodex.dallavik.repository.sale.WeeklyCatalogRepository.class);
    return new WeeklyCatalogModelImpl(appSchedulers, weeklyCatalogRepository);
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
