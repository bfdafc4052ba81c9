/*
 * Builds a DeviceInfoProvider from the application Context that is bound under a qualifier name in
 * the requesting scope; all annotation checks return false.
 */
package ru.ralvodex.dallavik.modules;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class DeviceInfoProvider__Factory implements Factory<DeviceInfoProvider> {
  @Override @SuppressWarnings("unchecked")
  public DeviceInfoProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The qualifier name selects this Context binding; a Context registered without that name
    // would not be matched.
    Context context = targetScope.getInstance(Context.class, "ru.ralvodex.base.core.annotations.ApplicationContext");
    return new DeviceInfoProvider(context
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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

  @Override
  public boolean hasReleasableAnnotation() {
    // False means the provider is not marked releasable.
    return false;
  }
}
