/*
 * Builds a PromotionCatalogPresenter for Toothpick by resolving its four dependencies from the
 * scope it receives and handing them to the constructor in parameter order. Every annotation flag
 * is false and the target scope is the caller's own, so the built presenter is not cached by any
 * scope.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.catalog;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("RedundantInterface")
public  final class PromotionCatalogPresenter__Factory implements Factory<ru.ralvodex.dallavik.ui.sale.mvi.catalog.PromotionCatalogPresenter> {
  
  @Override
  public ru.ralvodex.dallavik.ui.sale.mvi.catalog.PromotionCatalogPresenter createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so the schedulers, router, resources and sale
    // model all come from the caller's scope.
    Scope targetScope = getTargetScope(scope);
    ru.ralvodex.base.core.util.AppSchedulers appSchedulers = targetScope.getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
    ru.ralvodex.base.ui.mvi.core.routing.Router router = targetScope.getInstance(ru.ralvodex.base.ui.mvi.core.routing.Router.class);
    ru.ralvodex.base.domain.core.util.resources.ResourceReader resources = targetScope.getInstance(ru.ralvodex.base.domain.core.util.resources.ResourceReader.class);
    ru.ralvodex.dallavik.domain.sale.SaleModel model = targetScope.getInstance(ru.ralvodex.dallavik.domain.sale.SaleModel.class);
    return new ru.ralvodex.dallavik.ui.sale.mvi.catalog.PromotionCatalogPresenter(appSchedulers, router, resources, model);
  }
  
  /**
   * These flags all return false, so Toothpick neither releases this presenter nor keeps it as a
   * singleton or scoped instance.
   */
  @Override
   public boolean hasReleasableAnnotation() {
    return false;
  }
  
  @Override
   public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
  
  @Override
   public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
  
  @Override
   public boolean hasSingletonAnnotation() {
    return false;
  }
  
  @Override
   public boolean hasScopeAnnotation() {
    return false;
  }
  
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
  
}
