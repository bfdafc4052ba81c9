/*
 * Creates an SAGApiProvider from four scoped objects: Moshi, the auth interceptor, the
 * auth-expired interceptor and the app schedulers. They are fetched in that order and passed
 * positionally. Its constructor takes Moshi first, whereas CatalogApiProvider's takes the two
 * interceptors first, so argument order is not shared between these factories.
 */
package ru.ralvodex.dallavik.data.network.di;

import toothpick.Factory;
import toothpick.Scope;

public final class SAGApiProvider__Factory implements Factory<SAGApiProvider> {
  @Override
  public SAGApiProvider createInstance(Scope scope) {
    // Each lookup calls getTargetScope again, and since that returns its argument, all four
    // objects come from the one scope. If any lookup throws, no provider is made.
    com.squareup.moshi.Moshi moshi2 = getTargetScope(scope).getInstance(com.squareup.moshi.Moshi.class);
    ru.ralvodex.dallavik.data.network.interceptors.AuthInterceptor appAuthInterceptor3 = getTargetScope(scope).getInstance(ru.ralvodex.dallavik.data.network.interceptors.AuthInterceptor.class);
    ru.ralvodex.dallavik.data.network.interceptors.AuthExpiredStateInterceptor appAuthExpiredStateInterceptor4 = getTargetScope(scope).getInstance(ru.ralvodex.dallavik.data.network.interceptors.AuthExpiredStateInterceptor.class);
    ru.ralvodex.base.core.util.AppSchedulers appSchedulers5 = getTargetScope(scope).getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
    return new SAGApiProvider(moshi2, appAuthInterceptor3, appAuthExpiredStateInterceptor4, appSchedulers5);
  }

  /**
   * Identity mapping: the requesting scope supplies the dependencies.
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
