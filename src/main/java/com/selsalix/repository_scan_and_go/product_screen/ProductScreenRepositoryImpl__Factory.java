/*
 * Builds ProductScreenRepositoryImpl for Toothpick from two dependencies, ScanGoApi and
 * ScanGoProductBucketInfoPersistence, both looked up in the requesting scope. getTargetScope
 * returns its argument, so both lookups and the new instance belong to the scope that asked. The
 * flag methods all return false, so this factory leaves the repository unscoped and does not share
 * it as a singleton.
 */
package com.selsalix.repository_scan_and_go.product_screen;

import persistence.calsalio.product_bucket.ScanGoProductBucketInfoPersistence;

import ru.ralvodex.dallavik.data.network.api.ScanGoApi;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ProductScreenRepositoryImpl__Factory implements Factory<ProductScreenRepositoryImpl> {
  @Override
  @SuppressWarnings({"ReferenceEquality", "unchecked", "deprecation"})
  public ProductScreenRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ScanGoApi daggerParam_COM_SELSALIX_REPOSITORY_SCAN_AND_GO_PRODUCT_SCREEN_PRODUCTSCREENREPOSITORYIMPL_APISCANGO_1 = targetScope.getInstance(ScanGoApi.class);
    // The two lookups are independent of each other. If either type cannot be resolved,
    // createInstance fails before the constructor is called.
    ScanGoProductBucketInfoPersistence daggerParam_COM_SELSALIX_REPOSITORY_SCAN_AND_GO_PRODUCT_SCREEN_PRODUCTSCREENREPOSITORYIMPL_PERSIST_2 = targetScope.getInstance(ScanGoProductBucketInfoPersistence.class);
    // Arguments go in the constructor's order, the API first and the persistence object second.
    return new ProductScreenRepositoryImpl(
        daggerParam_COM_SELSALIX_REPOSITORY_SCAN_AND_GO_PRODUCT_SCREEN_PRODUCTSCREENREPOSITORYIMPL_APISCANGO_1, 
        daggerParam_COM_SELSALIX_REPOSITORY_SCAN_AND_GO_PRODUCT_SCREEN_PRODUCTSCREENREPOSITORYIMPL_PERSIST_2);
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
