/*
 * Constructs CatalogMainModelImpl for Toothpick from three scope lookups: the scheduler holder,
 * the catalog repository and the delivery initial request repository, passed to the constructor in
 * that order. Every annotation method answers false, so no scope or singleton caching is declared
 * and each createInstance call returns a newly built model.
 */
package ru.ralvodex.dallavik.domain.shop.catalog.main;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class CatalogMainModelImpl__Factory implements Factory<CatalogMainModelImpl> {
  @Override @SuppressWarnings("unchecked")
  public CatalogMainModelImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ru.ralvodex.base.core.util.AppSchedulers appSchedulers = targetScope.getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
    ru.ralvodex.dallavik.repository.shop.catalog.CatalogRepository catalogRepository = targetScope.getInstance(ru.ralvodex.dallavik.repository.shop.catalog.CatalogRepository.class);
    // This lookup comes from the shop repository package rather than the catalog one, so the scope
    // must be able to supply the delivery initial request repository as well as the catalog
    // repository.
    ru.ralvodex.dallavik.repository.shop.DeliveryInitialRequestRepository deliveryInitialRequestRepository = targetScope.getInstance(ru.ralvodex.dallavik.repository.shop.DeliveryInitialRequestRepository.class);
    return new CatalogMainModelImpl(appSchedulers, catalogRepository, deliveryInitialRequestRepository);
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
