/*
 * Creates a ScanGoApiProvider by resolving Moshi, the auth interceptor, the auth-expired
 * interceptor and the app schedulers from the requesting scope, then passing them in that order.
 * The parameter order matches SAGApiProvider's rather than CatalogApiProvider's, which puts the
 * interceptors first.
 */
package ru.ralvodex.dallavik.data.network.di;

import toothpick.Factory;
import toothpick.Scope;

public final class ScanGoApiProvider__Factory implements Factory<ScanGoApiProvider> {
  @Override
  public ScanGoApiProvider createInstance(Scope scope) {
    // All four dependencies are fetched before the constructor runs; a throw from any lookup
    // aborts creation, leaving no partially built provider.
    com.squareup.moshi.Moshi moshi2 = getTargetScope(scope).getInstance(com.squareup.moshi.Moshi.class);
    ru.ralvodex.dallavik.data.network.interceptors.AuthInterceptor appAuthInterceptor3 = getTargetScope(scope).getInstance(ru.ralvodex.dallavik.data.network.interceptors.AuthInterceptor.class);
    ru.ralvodex.dallavik.data.network.interceptors.AuthExpiredStateInterceptor appAuthExpiredStateInterceptor4 = getTargetScope(scope).getInstance(ru.ralvodex.dallavik.data.network.interceptors.AuthExpiredStateInterceptor.class);
    ru.ralvodex.base.core.util.AppSchedulers appSchedulers5 = getTargetScope(scope).getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
    return new ScanGoApiProvider(moshi2, appAuthInterceptor3, appAuthExpiredStateInterceptor4, appSchedulers5);
  }

  /**
   * Returning the argument means the lookups above run against the caller's own scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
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
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
