/*
 * Supplies Toothpick with FirstStepProductBucketPresenter instances. It looks up seven
 * dependencies in the requesting scope: three domain models, the router, a dynamic resource
 * reader, the screen key and schedulers. It hands them to the constructor. Every annotation flag
 * is false, so the presenter is not bound to a particular scope and is not cached as a singleton
 * or as releasable.
 */
package com.selsalix.ui_scan_and_go.step_one;

import com.selsalix.domain_scan_and_go.price_controller.ScanAndGoPriceControllerModel;
import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModel;
import com.selsalix.domain_scan_and_go.product_screen.ProductScreenModel;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class FirstStepProductBucketPresenter__Factory implements Factory<FirstStepProductBucketPresenter> {

  /**
   * The lookup order here only decides which lookup failure surfaces first. The constructor
   * argument order is what must match the presenter's signature; for example, the
   * DynamicResourceReader goes fifth.
   */
  @Override public FirstStepProductBucketPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProductBucketScreenModel productBucketScreenModel = targetScope.getInstance(ProductBucketScreenModel.class);
    ProductScreenModel productScreenModel = targetScope.getInstance(ProductScreenModel.class);
    ScanAndGoPriceControllerModel priceControllerModel = targetScope.getInstance(ScanAndGoPriceControllerModel.class);
    Router router = targetScope.getInstance(Router.class);
    DynamicResourceReader resourceReader = targetScope.getInstance(DynamicResourceReader.class);
    FirstStepProductBucketKey screenKey = targetScope.getInstance(FirstStepProductBucketKey.class);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    return new FirstStepProductBucketPresenter(productBucketScreenModel, productScreenModel, priceControllerModel, router, resourceReader, screenKey, appSchedulers);
  }

  /**
   * Returns the scope it was given, so dependencies resolve from the caller's scope and its
   * parents.
   */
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
