/*
 * Builds a PurchasesPresenter for Toothpick by resolving each of its six dependencies from the
 * scope it is given and passing them to the constructor. All the annotation flags report false and
 * the target scope is the caller's own, so no scope caches the presenter and each request builds a
 * new one.
 */
package ru.ralvodex.dallavik.ui.purchases.mvi.main;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("RedundantInterface")
public  final class PurchasesPresenter__Factory implements Factory<ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchasesPresenter> {
  
  @Override
  public ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchasesPresenter createInstance(Scope scope) {
    // Because getTargetScope returns its argument unchanged, every lookup below runs against the
    // caller's scope, which must be able to supply all six types.
    Scope targetScope = getTargetScope(scope);
    ru.ralvodex.base.core.util.AppSchedulers appSchedulers = targetScope.getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
    ru.ralvodex.dallavik.domain.purchases.PurchasesModel purchasesModel = targetScope.getInstance(ru.ralvodex.dallavik.domain.purchases.PurchasesModel.class);
    ru.ralvodex.dallavik.domain.keyboard.KeyboardModel keyboardModel = targetScope.getInstance(ru.ralvodex.dallavik.domain.keyboard.KeyboardModel.class);
    ru.ralvodex.base.domain.core.util.resources.ResourceReader resourceReader = targetScope.getInstance(ru.ralvodex.base.domain.core.util.resources.ResourceReader.class);
    ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader dynamicResourceReader = targetScope.getInstance(ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader.class);
    ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService analyticsService = targetScope.getInstance(ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService.class);
    // Arguments follow the constructor's parameter order. The lookups above are independent of one
    // another, so their order does not matter.
    return new ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchasesPresenter(appSchedulers, purchasesModel, keyboardModel, resourceReader, dynamicResourceReader, analyticsService);
  }
  
  /**
   * Returning false here and in the next four flags tells Toothpick the presenter is neither
   * releasable, a singleton nor scoped, so no instance is kept.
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
