/*
 * Creates SparGoCatalogRepositoryImpl for Toothpick, resolving the SparGo API and the marketplace
 * persistence from the scope and giving both to the constructor.
 */
package ru.ralvodex.dallavik.repository.shop.catalog;

import ru.ralvodex.dallavik.data.network.api.SparGoApi;
import ru.ralvodex.dallavik.data.storage.persistence.MarketPlacePersistence;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Wires SparGoCatalogRepositoryImpl with its 2 constructor dependencies from the caller's scope. A
 * new instance is returned per call.
 */
public final class SparGoCatalogRepositoryImpl__Factory implements Factory<SparGoCatalogRepositoryImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public SparGoCatalogRepositoryImpl createInstance(Scope scope) {
    // Lookups run in the requesting scope, because getTargetScope returns its argument as is.
    Scope targetScope = getTargetScope(scope);
    SparGoApi sparGoApi = (SparGoApi) targetScope.getInstance(SparGoApi.class);
    MarketPlacePersistence marketPlacePersistence = (MarketPlacePersistence) targetScope.getInstance(MarketPlacePersistence.class);
    // Arguments go in the constructor's order: API first, then persistence.
    return new SparGoCatalogRepositoryImpl(sparGoApi, marketPlacePersistence);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every has-annotation check returns false: no releasable, scope, provider or singleton
   * annotation applies, so the repository is neither scoped nor cached by Toothpick.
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
