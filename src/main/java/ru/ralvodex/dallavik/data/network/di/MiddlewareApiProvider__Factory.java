/*
 * Creates a MiddlewareApiProvider from the AuthExpiredStateInterceptor, Moshi and AppSchedulers
 * found in the requesting scope. Unlike the CatalogApiProvider and SparGoApiProvider factories, it
 * asks for no AuthInterceptor, only the expiry interceptor.
 */
package ru.ralvodex.dallavik.data.network.di;

import toothpick.Factory;
import toothpick.Scope;

public final class MiddlewareApiProvider__Factory implements Factory<MiddlewareApiProvider> {
  @Override
  public MiddlewareApiProvider createInstance(Scope scope) {
    // The lookups follow the constructor's parameter order; if one throws, the rest are skipped
    // and no provider is built.
    ru.ralvodex.dallavik.data.network.interceptors.AuthExpiredStateInterceptor appAuthExpiredStateInterceptor2 = getTargetScope(scope).getInstance(ru.ralvodex.dallavik.data.network.interceptors.AuthExpiredStateInterceptor.class);
    com.squareup.moshi.Moshi moshi3 = getTargetScope(scope).getInstance(com.squareup.moshi.Moshi.class);
    ru.ralvodex.base.core.util.AppSchedulers appSchedulers4 = getTargetScope(scope).getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
    return new MiddlewareApiProvider(appAuthExpiredStateInterceptor2, moshi3, appSchedulers4);
  }

  /**
   * Returning the given scope keeps every lookup in the scope that made the request.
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
