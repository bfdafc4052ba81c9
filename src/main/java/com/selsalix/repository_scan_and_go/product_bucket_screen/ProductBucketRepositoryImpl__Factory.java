/*
 * Creates ProductBucketRepositoryImpl objects for Toothpick from a single ScanGoApi taken from the
 * requesting scope. createInstance is the only method that does any work. It asks getTargetScope
 * for the scope, which is the same one passed in, resolves ScanGoApi and constructs the
 * repository. All flag methods return false, so this factory leaves each instance uncached and
 * unscoped.
 */
package com.selsalix.repository_scan_and_go.product_bucket_screen;

import ru.ralvodex.dallavik.data.network.api.ScanGoApi;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ProductBucketRepositoryImpl__Factory implements Factory<ProductBucketRepositoryImpl> {
  @Override
  @SuppressWarnings({"ReferenceEquality", "unchecked", "deprecation"})
  public ProductBucketRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // ScanGoApi is resolved through the scope chain, so a binding in this scope or in one of its
    // parents satisfies the lookup.
    ScanGoApi daggerParam_COM_SELSALIX_REPOSITORY_SCAN_AND_GO_PRODUCT_BUCKET_SCREEN_PRODUCTBUCKETREPOSITORYIMPL_API_1 = targetScope.getInstance(ScanGoApi.class);
    return new ProductBucketRepositoryImpl(
        daggerParam_COM_SELSALIX_REPOSITORY_SCAN_AND_GO_PRODUCT_BUCKET_SCREEN_PRODUCTBUCKETREPOSITORYIMPL_API_1
    );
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
