/*
 * Builds an OkHttpClientProvider whose only dependency is the AuthSmartKitStateInterceptor from
 * the requesting scope. The scope is its own target, and every annotation query returns false.
 */
package ru.ralvodex.dallavik.data.network.di;

import toothpick.Factory;
import toothpick.Scope;

public final class OkHttpClientProvider__Factory implements Factory<OkHttpClientProvider> {
  @Override
  public OkHttpClientProvider createInstance(Scope scope) {
    // SmartKitApiProvider__Factory also asks the scope for this same interceptor type.
    ru.ralvodex.dallavik.data.network.interceptors.AuthSmartKitStateInterceptor appAuthSmartKitStateInterceptor2 = getTargetScope(scope).getInstance(ru.ralvodex.dallavik.data.network.interceptors.AuthSmartKitStateInterceptor.class);
    return new OkHttpClientProvider(appAuthSmartKitStateInterceptor2);
  }

  /**
   * Because this hands back the caller's scope, the interceptor lookup above is resolved there.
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
