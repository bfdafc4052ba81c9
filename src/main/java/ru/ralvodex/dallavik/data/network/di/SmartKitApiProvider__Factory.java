/*
 * Creates a SmartKitApiProvider from Moshi, an OkHttpClient, the app schedulers and the
 * AuthSmartKitStateInterceptor. All four are resolved from the requesting scope and passed in that
 * order. Along with SparApiProvider__Factory, it receives a ready OkHttpClient from the scope.
 */
package ru.ralvodex.dallavik.data.network.di;

import toothpick.Factory;
import toothpick.Scope;

public final class SmartKitApiProvider__Factory implements Factory<SmartKitApiProvider> {
  @Override
  public SmartKitApiProvider createInstance(Scope scope) {
    com.squareup.moshi.Moshi moshi3 = getTargetScope(scope).getInstance(com.squareup.moshi.Moshi.class);
    // The client arrives from the scope as a finished object, so its configuration is decided
    // wherever OkHttpClient is bound, not in this factory.
    okhttp3.OkHttpClient okHttpClient4 = getTargetScope(scope).getInstance(okhttp3.OkHttpClient.class);
    ru.ralvodex.base.core.util.AppSchedulers appSchedulers5 = getTargetScope(scope).getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
    // The interceptor is passed separately from the client; OkHttpClientProvider__Factory requests
    // the same type.
    ru.ralvodex.dallavik.data.network.interceptors.AuthSmartKitStateInterceptor appAuthSmartKitStateInterceptor6 = getTargetScope(scope).getInstance(ru.ralvodex.dallavik.data.network.interceptors.AuthSmartKitStateInterceptor.class);
    return new SmartKitApiProvider(
       moshi3
      ,okHttpClient4
      ,appSchedulers5
      ,appAuthSmartKitStateInterceptor6
    );
  }

  /**
   * The caller's scope is the one all four lookups use.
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
