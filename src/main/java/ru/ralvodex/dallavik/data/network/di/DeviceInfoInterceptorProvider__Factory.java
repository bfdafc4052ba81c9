/*
 * Builds a DeviceInfoInterceptorProvider from an Android Context that the scope holds under a
 * named binding, then passes it to the constructor. The caller's scope is the target, and all
 * annotation flags are false.
 */
package ru.ralvodex.dallavik.data.network.di;

import toothpick.Factory;
import toothpick.Scope;

public final class DeviceInfoInterceptorProvider__Factory implements Factory<DeviceInfoInterceptorProvider> {
  @Override
  public DeviceInfoInterceptorProvider createInstance(Scope scope) {
    // The second argument is the binding name, so only a Context bound under the
    // ApplicationContext qualifier matches; an unnamed Context binding is not picked up here.
    android.content.Context context1 = getTargetScope(scope).getInstance(android.content.Context.class, "ru.ralvodex.base.core.annotations.ApplicationContext");
    return new DeviceInfoInterceptorProvider(context1);
  }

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
