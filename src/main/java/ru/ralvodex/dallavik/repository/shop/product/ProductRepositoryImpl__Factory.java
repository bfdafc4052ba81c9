/*
 * Provides ProductRepositoryImpl to Toothpick; its only dependency, the catalog API, is resolved
 * from the scope and passed to the constructor.
 */
package ru.ralvodex.dallavik.repository.shop.product;

import ru.ralvodex.dallavik.data.network.api.CatalogApi;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Wires ProductRepositoryImpl with its dependency from the caller's scope. A new instance is
 * returned per call.
 */
public final class ProductRepositoryImpl__Factory implements Factory<ProductRepositoryImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public ProductRepositoryImpl createInstance(Scope scope) {
    // The scope used for the lookup is the caller's, as getTargetScope returns it unchanged.
    Scope targetScope = getTargetScope(scope);
    CatalogApi catalogApi = (CatalogApi) targetScope.getInstance(CatalogApi.class);
    return new ProductRepositoryImpl(catalogApi);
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
   * No scope annotation, so no particular scope is required.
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
   * With no singleton annotation Toothpick does not cache the repository.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
