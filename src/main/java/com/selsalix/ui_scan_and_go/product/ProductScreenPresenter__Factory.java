/*
 * Builds a ProductScreenPresenter for Toothpick. It pulls each of the presenter's six constructor
 * dependencies from the given scope and passes them to the constructor in order. All the
 * annotation flags return false, so Toothpick treats the presenter as unscoped and not a
 * singleton, and creates it in whatever scope asks for it.
 */
package com.selsalix.ui_scan_and_go.product;

import com.selsalix.domain_scan_and_go.product_screen.ProductScreenModel;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class ProductScreenPresenter__Factory implements Factory<ProductScreenPresenter> {

  /**
   * Each getInstance call resolves in the target scope. If one lookup throws, the exception leaves
   * this method before the presenter is constructed, so no partly built instance exists.
   */
  @Override public ProductScreenPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    Router router = targetScope.getInstance(Router.class);
    ProductScreenModel screenModel = targetScope.getInstance(ProductScreenModel.class);
    ProductScreenKey screenKey = targetScope.getInstance(ProductScreenKey.class);
    return new ProductScreenPresenter(appSchedulers, resourceReader, dynamicResourceReader, router, screenModel, screenKey);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
