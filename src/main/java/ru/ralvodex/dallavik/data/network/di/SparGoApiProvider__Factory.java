/*
 * Creates a SparGoApiProvider from the auth-expired interceptor, the auth interceptor, Moshi and
 * the app schedulers, all resolved from the requesting scope. The fetch order and constructor
 * order match CatalogApiProvider__Factory, with both interceptors before Moshi. The target scope
 * is the caller's, and every annotation flag is false.
 */
package ru.ralvodex.dallavik.data.network.di;

import toothpick.Factory;
import toothpick.Scope;

public final class SparGoApiProvider__Factory implements Factory<SparGoApiProvider> {
  @Override
  public SparGoApiProvider createInstance(Scope scope) {
    // The lookups run sequentially ahead of construction; if one throws, the remaining lookups and
    // the constructor are skipped.
    ru.ralvodex.dallavik.data.network.interceptors.AuthExpiredStateInterceptor appAuthExpiredStateInterceptor2 = getTargetScope(scope).getInstance(ru.ralvodex.dallavik.data.network.interceptors.AuthExpiredStateInterceptor.class);
    ru.ralvodex.dallavik.data.network.interceptors.AuthInterceptor appAuthInterceptor3 = getTargetScope(scope).getInstance(ru.ralvodex.dallavik.data.network.interceptors.AuthInterceptor.class);
    com.squareup.moshi.Moshi moshi4 = getTargetScope(scope).getInstance(com.squareup.moshi.Moshi.class);
    ru.ralvodex.base.core.util.AppSchedulers appSchedulers5 = getTargetScope(scope).getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
    return new SparGoApiProvider(appAuthExpiredStateInterceptor2, appAuthInterceptor3, moshi4, appSchedulers5);
  }

  /**
   * Handing back the argument ties every lookup above to the requesting scope.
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
