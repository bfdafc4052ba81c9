/*
 * Creates a KdPayApiProvider from the scope's Moshi, RetryInterceptor and app schedulers, fetched
 * in that order and passed to the constructor positionally. No auth interceptor is requested, so
 * the RetryInterceptor is the only interceptor it receives.
 */
package ru.ralvodex.dallavik.data.network.di;

import toothpick.Factory;
import toothpick.Scope;

public final class KdPayApiProvider__Factory implements Factory<KdPayApiProvider> {
  @Override
  public KdPayApiProvider createInstance(Scope scope) {
    // All three lookups finish before the constructor is called; if one throws, construction never
    // happens.
    com.squareup.moshi.Moshi moshi2 = getTargetScope(scope).getInstance(com.squareup.moshi.Moshi.class);
    ru.ralvodex.dallavik.data.network.interceptors.RetryInterceptor appRetryInterceptor3 = getTargetScope(scope).getInstance(ru.ralvodex.dallavik.data.network.interceptors.RetryInterceptor.class);
    ru.ralvodex.base.core.util.AppSchedulers appSchedulers4 = getTargetScope(scope).getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
    return new KdPayApiProvider(moshi2, appRetryInterceptor3, appSchedulers4);
  }

  /**
   * The requesting scope doubles as the source of these dependencies.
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
