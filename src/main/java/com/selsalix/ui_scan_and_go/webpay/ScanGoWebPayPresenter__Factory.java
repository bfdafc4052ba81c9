/*
 * Builds a ScanGoWebPayPresenter for a Toothpick scope. createInstance asks getTargetScope for the
 * scope, which is the one passed in, and takes the presenter's four dependencies from it. It then
 * passes them to the constructor in the same order. Every has...Annotation method returns false,
 * so the factory reports no scope, singleton or releasable annotation.
 */
package com.selsalix.ui_scan_and_go.webpay;

import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModel;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.ui.mvi.core.routing.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class ScanGoWebPayPresenter__Factory implements Factory<ScanGoWebPayPresenter> {
  @SuppressWarnings("unchecked")
  @Override
  public ScanGoWebPayPresenter createInstance(Scope scope) {
    Scope scope_ = getTargetScope(scope);
    AppSchedulers scopeAppSchedulers = scope_.getInstance(AppSchedulers.class);
    Router scopeRouter = scope_.getInstance(Router.class);
    ScanGoWebPayKey key = scope_.getInstance(ScanGoWebPayKey.class);
    ProductBucketScreenModel productBucketScreenModel = scope_.getInstance(ProductBucketScreenModel.class);
    // A new presenter is made on each call; nothing here keeps the instance, which fits the false
    // singleton flags.
    return new ScanGoWebPayPresenter(scopeAppSchedulers, scopeRouter, key, productBucketScreenModel);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
