/*
 * Builds a ProductBucketScreenPresenter for the Toothpick injector. It pulls five dependencies
 * from the given scope: the bucket model, the product model, a Router, a DynamicResourceReader and
 * AppSchedulers. It then calls the constructor with them in exactly that order, so the
 * constructor's parameter list must keep this order and these types.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket;

import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModel;
import com.selsalix.domain_scan_and_go.product_screen.ProductScreenModel;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class ProductBucketScreenPresenter__Factory implements Factory<ProductBucketScreenPresenter> {
  @Override
  public ProductBucketScreenPresenter createInstance(Scope scope) {
    // The target scope is the passed scope itself, so each getInstance below looks up bindings
    // starting from the caller's scope.
    Scope targetScope = getTargetScope(scope);
    ProductBucketScreenModel param1 = targetScope.getInstance(ProductBucketScreenModel.class);
    ProductScreenModel param2 = targetScope.getInstance(ProductScreenModel.class);
    Router param3 = targetScope.getInstance(Router.class);
    DynamicResourceReader param4 = targetScope.getInstance(DynamicResourceReader.class);
    AppSchedulers param5 = targetScope.getInstance(AppSchedulers.class);
    return new ProductBucketScreenPresenter(param1, param2, param3, param4, param5);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * These annotation queries all answer false, so the injector gets no instruction to cache or
   * release the presenter it builds.
   */
  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
