/*
 * Builds CategoryModelImpl objects for Toothpick by looking up the scheduler holder and the
 * catalog repository in the given scope and passing both to the constructor. No annotation flag is
 * set, so the factory ties the model to no scope and creates a new instance every time
 * createInstance is called.
 */
package ru.ralvodex.dallavik.domain.shop.catalog.category;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class CategoryModelImpl__Factory implements Factory<CategoryModelImpl> {
  @Override @SuppressWarnings("unchecked")
  public CategoryModelImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ru.ralvodex.base.core.util.AppSchedulers appSchedulers = targetScope.getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
    // The same CatalogRepository type also feeds the subcategory and main catalog models; whether
    // they share one object depends on how the scope binds it.
    ru.ralvodex.dallavik.repository.shop.catalog.CatalogRepository catalogRepository = targetScope.getInstance(ru.ralvodex.dallavik.repository.shop.catalog.CatalogRepository.class);
    return new CategoryModelImpl(appSchedulers, catalogRepository);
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
