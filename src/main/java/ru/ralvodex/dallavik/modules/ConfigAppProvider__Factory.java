/*
 * Creates a ConfigAppProvider from the AppPreferences resolved in the requesting scope; the flag
 * methods state that no scope, singleton or releasable annotation applies.
 */
package ru.ralvodex.dallavik.modules;

import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences;

import toothpick.Factory;
import toothpick.Scope;

public final class ConfigAppProvider__Factory implements Factory<ConfigAppProvider> {
  @Override @SuppressWarnings("unchecked")
  public ConfigAppProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Looked up by class with no qualifier name, so the scope chain must provide an AppPreferences
    // binding.
    AppPreferences appPreferences = targetScope.getInstance(ru.ralvodex.dallavik.data.storage.preferences.AppPreferences.class);
    return new ConfigAppProvider(appPreferences
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Unscoped, so the caller's scope is used as is for the lookup above.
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
    return false;
  }
}
