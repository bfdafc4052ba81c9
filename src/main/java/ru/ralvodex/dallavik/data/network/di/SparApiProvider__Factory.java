/*
 * Creates a SparApiProvider from the scope's Moshi, OkHttpClient and AppSchedulers, passed to the
 * constructor in that order. No interceptor is requested.
 */
package ru.ralvodex.dallavik.data.network.di;

import toothpick.Factory;
import toothpick.Scope;

public final class SparApiProvider__Factory implements Factory<SparApiProvider> {
  @Override
  public SparApiProvider createInstance(Scope scope) {
    com.squareup.moshi.Moshi moshi3 = getTargetScope(scope).getInstance(com.squareup.moshi.Moshi.class);
    // SmartKitApiProvider__Factory asks for OkHttpClient too, so when both are created from the
    // same scope, a change to that binding reaches both providers.
    okhttp3.OkHttpClient okHttpClient4 = getTargetScope(scope).getInstance(okhttp3.OkHttpClient.class);
    ru.ralvodex.base.core.util.AppSchedulers appSchedulers5 = getTargetScope(scope).getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
    return new SparApiProvider(
       moshi3
      ,okHttpClient4
      ,appSchedulers5
    );
  }

  /**
   * Dependencies are read from the scope that made the request.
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
