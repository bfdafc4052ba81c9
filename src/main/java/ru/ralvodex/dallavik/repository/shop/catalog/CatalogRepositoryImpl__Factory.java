/*
 * Builds CatalogRepositoryImpl when Toothpick needs it: the catalog API and the shop database are
 * taken from the scope, in that order, and handed to the constructor.
 */
package ru.ralvodex.dallavik.repository.shop.catalog;

import ru.ralvodex.dallavik.data.network.api.CatalogApi;
import ru.ralvodex.dallavik.data.storage.db.ShopDatabase;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Wires CatalogRepositoryImpl with its 2 constructor dependencies from the caller's scope. A new
 * instance is returned per call.
 */
public final class CatalogRepositoryImpl__Factory implements Factory<CatalogRepositoryImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public CatalogRepositoryImpl createInstance(Scope scope) {
    // getTargetScope returns the same scope, so both lookups use the scope that requested the
    // repository.
    Scope targetScope = getTargetScope(scope);
    CatalogApi server = (CatalogApi) targetScope.getInstance(CatalogApi.class);
    ShopDatabase shopDatabase = (ShopDatabase) targetScope.getInstance(ShopDatabase.class);
    return new CatalogRepositoryImpl(server, shopDatabase);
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
   * No scope annotation, hence the repository is not pinned to a specific scope.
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
   * False: Toothpick caches no instance of it.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
