/*
 * Creates a CatalogApiProvider from four objects taken from the requesting scope: the auth-expired
 * interceptor, the auth interceptor, Moshi and the app schedulers. Each is fetched through
 * getTargetScope, which hands back the same scope, and all four are passed to the constructor in
 * the order they were fetched.
 */
package ru.ralvodex.dallavik.data.network.di;

import toothpick.Factory;
import toothpick.Scope;

public final class CatalogApiProvider__Factory implements Factory<CatalogApiProvider> {
  @Override
  public CatalogApiProvider createInstance(Scope scope) {
    // The four lookups run one after another before construction; if any of them throws, the later
    // ones are skipped and nothing is built.
    ru.ralvodex.dallavik.data.network.interceptors.AuthExpiredStateInterceptor appAuthExpiredStateInterceptor2 = getTargetScope(scope).getInstance(ru.ralvodex.dallavik.data.network.interceptors.AuthExpiredStateInterceptor.class);
    ru.ralvodex.dallavik.data.network.interceptors.AuthInterceptor appAuthInterceptor3 = getTargetScope(scope).getInstance(ru.ralvodex.dallavik.data.network.interceptors.AuthInterceptor.class);
    com.squareup.moshi.Moshi moshi4 = getTargetScope(scope).getInstance(com.squareup.moshi.Moshi.class);
    ru.ralvodex.base.core.util.AppSchedulers appSchedulers5 = getTargetScope(scope).getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
    return new CatalogApiProvider(appAuthExpiredStateInterceptor2, appAuthInterceptor3, moshi4, appSchedulers5);
  }

  /**
   * Returning the argument unchanged means every dependency above comes from whichever scope
   * requested the provider.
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
