/*
 * Creates SecondStepProductBucketPresenter objects for Toothpick. It fetches eight dependencies
 * from the requesting scope, among them the bucket, product screen, controller and deeplinks
 * models, and passes them straight to the constructor. Every has...Annotation method returns
 * false, so Toothpick neither binds the presenter to a specific scope nor keeps it as a singleton.
 */
package com.selsalix.ui_scan_and_go.step_two;

import com.selsalix.domain_scan_and_go.manzana_controller.ManzanaControllerModel;
import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModel;
import com.selsalix.domain_scan_and_go.product_screen.ProductScreenModel;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;

import toothpick.Factory;
import toothpick.Scope;

public final class SecondStepProductBucketPresenter__Factory implements Factory<SecondStepProductBucketPresenter> {

  /**
   * Constructor arguments follow the presenter's parameter order, which differs from the step-one
   * factory. Here the ResourceReader is the plain reader, not the dynamic one, and the deeplinks
   * model sits between the screen key and the schedulers.
   */
  @Override public SecondStepProductBucketPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProductBucketScreenModel productBucketScreenModel = targetScope.getInstance(ProductBucketScreenModel.class);
    ProductScreenModel productScreenModel = targetScope.getInstance(ProductScreenModel.class);
    ManzanaControllerModel manzanaControllerModel = targetScope.getInstance(ManzanaControllerModel.class);
    Router router = targetScope.getInstance(Router.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    SecondStepProductBucketKey secondStepProductBucketKey = targetScope.getInstance(SecondStepProductBucketKey.class);
    DeeplinksModel deeplinksModel = targetScope.getInstance(DeeplinksModel.class);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    return new SecondStepProductBucketPresenter(productBucketScreenModel, productScreenModel, manzanaControllerModel, router, resourceReader, secondStepProductBucketKey, deeplinksModel, appSchedulers);
  }

  /**
   * Returns the requesting scope unchanged; with no scope annotation, the instance lives in the
   * scope that asked for it.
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
