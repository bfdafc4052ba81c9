/*
 * Supplies SubCategoryModelImpl to Toothpick by resolving the scheduler holder and the catalog
 * repository from the passed scope and giving them to the constructor. The flag methods all return
 * false, so no scope binding or singleton reuse is declared, and each createInstance call produces
 * a separate model.
 */
package ru.ralvodex.dallavik.domain.shop.catalog.subcategory;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class SubCategoryModelImpl__Factory implements Factory<SubCategoryModelImpl> {
  @Override @SuppressWarnings("unchecked")
  public SubCategoryModelImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ru.ralvodex.base.core.util.AppSchedulers appSchedulers = targetScope.getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
    ru.ralvodex.dallavik.repository.shop.catalog.CatalogRepository catalogRepository = targetScope.getInstance(ru.ralvodex.dallavik.repository.shop.catalog.CatalogRepository.class);
    // Lookup and construction match CategoryModelImpl__Factory step for step; only the model class
    // being built differs.
    return new SubCategoryModelImpl(appSchedulers, catalogRepository);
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
