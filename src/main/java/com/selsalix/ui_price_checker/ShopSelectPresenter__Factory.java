/*
 * Assembles a ShopSelectPresenter for Toothpick from nine dependencies, each looked up by type in
 * the requesting scope: schedulers, the shops model, two resource readers, four scan-and-go models
 * and the router. createInstance gets the scope from getTargetScope, which returns it unchanged.
 * It then does the lookups in constructor order and passes the results straight to the
 * constructor. Every flag method returns false, so the factory does not mark the presenter as
 * scoped, singleton or releasable. Each request through it therefore yields a fresh presenter,
 * holding whatever instances the scope returns for those nine types.
 */
package com.selsalix.ui_price_checker;

import com.selsalix.domain_price_checker.shop_select.ShopsModel;
import com.selsalix.domain_scan_and_go.cheking_scan_and_go.ScanGoCheckingModel;
import com.selsalix.domain_scan_and_go.onboarding.ScanGoOnboardingModel;
import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModel;
import com.selsalix.domain_scan_and_go.product_screen.ProductScreenModel;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ShopSelectPresenter__Factory implements Factory<ShopSelectPresenter> {
  @Override
  @SuppressWarnings({"ReferenceEquality", "unchecked", "deprecation"})
  public ShopSelectPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookups run one after another. The first type the scope cannot resolve aborts the call,
    // and any dependencies already resolved are discarded with the local variables.
    AppSchedulers daggerParam_COM_SELSALIX_UI_PRICE_CHECKER_SHOPSELECTPRESENTER_SCHEDULERS_1 = targetScope.getInstance(AppSchedulers.class);
    ShopsModel daggerParam_COM_SELSALIX_UI_PRICE_CHECKER_SHOPSELECTPRESENTER_MODEL_2 = targetScope.getInstance(ShopsModel.class);
    // ResourceReader and DynamicResourceReader are separate bindings and are resolved
    // independently; neither is derived from the other.
    ResourceReader daggerParam_COM_SELSALIX_UI_PRICE_CHECKER_SHOPSELECTPRESENTER_RESREAD_3 = targetScope.getInstance(ResourceReader.class);
    DynamicResourceReader daggerParam_COM_SELSALIX_UI_PRICE_CHECKER_SHOPSELECTPRESENTER_DYN_4 = targetScope.getInstance(DynamicResourceReader.class);
    ProductScreenModel daggerParam_COM_SELSALIX_UI_PRICE_CHECKER_SHOPSELECTPRESENTER_QR_MODEL_5 = targetScope.getInstance(ProductScreenModel.class);
    ScanGoCheckingModel daggerParam_COM_SELSALIX_UI_PRICE_CHECKER_SHOPSELECTPRESENTER_CHECKOUT_MODEL_6 = targetScope.getInstance(ScanGoCheckingModel.class);
    ScanGoOnboardingModel daggerParam_COM_SELSALIX_UI_PRICE_CHECKER_SHOPSELECTPRESENTER_CALSALIO_ONBOARDING_MODEL_7 = targetScope.getInstance(ScanGoOnboardingModel.class);
    ProductBucketScreenModel daggerParam_COM_SELSALIX_UI_PRICE_CHECKER_SHOPSELECTPRESENTER_PRODUCT_BUCKET_MODEL_8 = targetScope.getInstance(ProductBucketScreenModel.class);
    Router daggerParam_COM_SELSALIX_UI_PRICE_CHECKER_SHOPSELECTPRESENTER_ROUTER_9 = targetScope.getInstance(Router.class);
    // The variables are passed in the order they were resolved, which is the constructor's
    // parameter order.
    return new ShopSelectPresenter(
        daggerParam_COM_SELSALIX_UI_PRICE_CHECKER_SHOPSELECTPRESENTER_SCHEDULERS_1, 
        daggerParam_COM_SELSALIX_UI_PRICE_CHECKER_SHOPSELECTPRESENTER_MODEL_2, 
        daggerParam_COM_SELSALIX_UI_PRICE_CHECKER_SHOPSELECTPRESENTER_RESREAD_3, 
        daggerParam_COM_SELSALIX_UI_PRICE_CHECKER_SHOPSELECTPRESENTER_DYN_4, 
        daggerParam_COM_SELSALIX_UI_PRICE_CHECKER_SHOPSELECTPRESENTER_QR_MODEL_5, 
        daggerParam_COM_SELSALIX_UI_PRICE_CHECKER_SHOPSELECTPRESENTER_CHECKOUT_MODEL_6, 
        daggerParam_COM_SELSALIX_UI_PRICE_CHECKER_SHOPSELECTPRESENTER_CALSALIO_ONBOARDING_MODEL_7, 
        daggerParam_COM_SELSALIX_UI_PRICE_CHECKER_SHOPSELECTPRESENTER_PRODUCT_BUCKET_MODEL_8, 
        daggerParam_COM_SELSALIX_UI_PRICE_CHECKER_SHOPSELECTPRESENTER_ROUTER_9);
  }

  @Override
  @SuppressWarnings({"ReferenceEquality", "unchecked", "deprecation"})
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  @SuppressWarnings({"ReferenceEquality", "unchecked", "deprecation"})
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  @SuppressWarnings({"ReferenceEquality", "unchecked", "deprecation"})
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  @SuppressWarnings({"ReferenceEquality", "unchecked", "deprecation"})
  public boolean hasScopeAnnotation() {
    // With no scope annotation, the presenter may be created in any scope that can supply the nine
    // dependencies, rather than only in one named scope.
    return false;
  }

  @Override
  @SuppressWarnings({"ReferenceEquality", "unchecked", "deprecation"})
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  @SuppressWarnings({"ReferenceEquality", "unchecked", "deprecation"})
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
