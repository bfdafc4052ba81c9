/*
 * Builds SAGScannerPresenter for the Toothpick injector. It resolves each of the presenter's nine
 * constructor dependencies from the scope it is given and passes them on in constructor order. The
 * has*Annotation flags all return false, so the injector treats the presenter as neither scoped,
 * singleton nor releasable.
 */
package com.selsalix.ui_price_checker.shop_scan;

import com.selsalix.domain_price_checker.shop_scan.ProductScannerModel;
import com.selsalix.domain_scan_and_go.cheking_scan_and_go.ScanGoCheckingModel;
import com.selsalix.domain_scan_and_go.onboarding.ScanGoOnboardingModel;
import com.selsalix.domain_scan_and_go.product_screen.ProductScreenModel;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class SAGScannerPresenter__Factory implements Factory<SAGScannerPresenter> {
  @Override
  public SAGScannerPresenter createInstance(Scope scope) {
    // Returns the given scope unchanged, so every dependency below is resolved from the scope
    // doing the injection or its parents.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    Router router = targetScope.getInstance(Router.class);
    ScanGoCheckingModel scanGoCheckingModel = targetScope.getInstance(ScanGoCheckingModel.class);
    ProductScannerModel productScannerModel = targetScope.getInstance(ProductScannerModel.class);
    ScanGoOnboardingModel scanGoOnboardingModel = targetScope.getInstance(ScanGoOnboardingModel.class);
    ProductScreenModel productScreenModel = targetScope.getInstance(ProductScreenModel.class);
    // If any of these types has no binding reachable from the scope, getInstance fails here and no
    // presenter is created.
    com.selsalix.ui_price_checker.shop_scan.ScannerKey scannerKey = targetScope.getInstance(com.selsalix.ui_price_checker.shop_scan.ScannerKey.class);
    return new SAGScannerPresenter(appSchedulers, resourceReader, dynamicResourceReader, router, scanGoCheckingModel, productScannerModel, scanGoOnboardingModel, productScreenModel, scannerKey);
  }

  /**
   * Returning the caller's scope unchanged goes with hasScopeAnnotation being false: the presenter
   * is not pinned to any particular scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With every flag below false, Toothpick creates a new presenter on each request instead of
   * caching one.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
