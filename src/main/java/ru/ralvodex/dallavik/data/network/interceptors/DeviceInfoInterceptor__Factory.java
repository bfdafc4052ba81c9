/*
 * Creates DeviceInfoInterceptor for Toothpick from the application Context found in the requesting
 * scope; the annotation queries all answer false, so nothing ties the interceptor to a particular
 * scope.
 */
package ru.ralvodex.dallavik.data.network.interceptors;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class DeviceInfoInterceptor__Factory implements Factory<DeviceInfoInterceptor> {
  @Override
  public DeviceInfoInterceptor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The string is a binding name: only a Context bound under exactly this qualifier matches, not
    // an unnamed Context binding.
    Context context = targetScope.getInstance(Context.class, "ru.ralvodex.base.core.annotations.ApplicationContext");
    return new DeviceInfoInterceptor(context);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
