/*
 * Makes SparGoCatalogModelImpl objects for Toothpick: createInstance resolves the scheduler
 * holder, the SparGoCatalogRepository and the marketplace config from the supplied scope and
 * passes them to the constructor. As all annotation flags are false, the factory declares no
 * scope, singleton or releasable handling and creates a new model on every call.
 */
package ru.ralvodex.dallavik.domain.shop.catalog.main;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class SparGoCatalogModelImpl__Factory implements Factory<SparGoCatalogModelImpl> {
  @Override @SuppressWarnings("unchecked")
  public SparGoCatalogModelImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ru.ralvodex.base.core.util.AppSchedulers appSchedulers = targetScope.getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
    ru.ralvodex.dallavik.repository.shop.catalog.SparGoCatalogRepository spargoCatalogRepository = targetScope.getInstance(ru.ralvodex.dallavik.repository.shop.catalog.SparGoCatalogRepository.class);
    // Unlike the other catalog models, this one also needs a MarketPlaceConfig from the base
    // domain package, so the scope must supply that config too.
    ru.ralvodex.base.domain.core.util.config.MarketPlaceConfig marketPlaceConfig = targetScope.getInstance(ru.ralvodex.base.domain.core.util.config.MarketPlaceConfig.class);
    return new SparGoCatalogModelImpl(appSchedulers, spargoCatalogRepository, marketPlaceConfig);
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
