/*
 * Supplies SaleModelImpl objects to Toothpick by resolving the sale repository and the scheduler
 * holder from the given scope and handing them to the constructor. With every annotation flag
 * false, no caching or scope binding is declared, and each createInstance call constructs a new
 * model.
 */
package ru.ralvodex.dallavik.domain.sale;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class SaleModelImpl__Factory implements Factory<SaleModelImpl> {
  @Override @SuppressWarnings("unchecked")
  public SaleModelImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ru.ralvodex.dallavik.repository.sale.SaleRepository saleRepository = targetScope.getInstance(ru.ralvodex.dallavik.repository.sale.SaleRepository.class);
    ru.ralvodex.base.core.util.AppSchedulers appSchedulers = targetScope.getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
    // Arguments follow the constructor's parameter order, with the repository before the
    // schedulers.
    return new SaleModelImpl(saleRepository, appSchedulers);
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
