/*
 * Builds a ProductBucketCouponsPresenter for the Toothpick dependency-injection library.
 * createInstance looks up each of the six constructor dependencies in the target scope and passes
 * them to the constructor in its parameter order. The other overrides report that the presenter
 * has no scope, singleton or releasable annotation. createInstance itself constructs a new
 * presenter on every call.
 */
package com.selsalix.ui_scan_and_go.coupons;

import com.selsalix.domain_scan_and_go.manzana_controller.ManzanaControllerModel;
import com.selsalix.domain_scan_and_go.product_screen.ProductScreenModel;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class ProductBucketCouponsPresenter__Factory implements Factory<ProductBucketCouponsPresenter> {
    @Override
    public ProductBucketCouponsPresenter createInstance(Scope scope) {
        // getTargetScope returns its argument unchanged, so every dependency below is resolved in
        // the scope the caller passed in.
        Scope toScope = getTargetScope(scope);
        Router parentRouter = toScope.getInstance(Router.class);
        ProductScreenModel productScreenModel = toScope.getInstance(ProductScreenModel.class);
        ManzanaControllerModel manzanaControllerModel = toScope.getInstance(ManzanaControllerModel.class);
        DynamicResourceReader resourceReader = toScope.getInstance(DynamicResourceReader.class);
        ProductBucketCouponsKey key = toScope.getInstance(ProductBucketCouponsKey.class);
        AppSchedulers schedulers = toScope.getInstance(AppSchedulers.class);
        // The argument order must match the presenter constructor: router, product screen model,
        // controller model, resource reader, screen key, then schedulers.
        return new ProductBucketCouponsPresenter(parentRouter, productScreenModel, manzanaControllerModel, resourceReader, key, schedulers);
    }

            @Override
            public Scope getTargetScope(Scope scope) {
                return scope;
            }
        
            /**
             * These annotation flags all return false, so nothing here asks the library to bind
             * the presenter to a particular scope or to keep or release a shared instance.
             */
            @Override
            public boolean hasProvidesSingletonAnnotation() {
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
            public boolean hasProvidesReleasableAnnotation() {
                return false;
            }
        
            @Override
            public boolean hasReleasableAnnotation() {
                return false;
            }
        }
