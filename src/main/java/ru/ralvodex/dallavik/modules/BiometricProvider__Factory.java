/*
 * Builds a BiometricProvider from two values resolved in the requesting scope, the named
 * application Context and the BiometricSettingsPersistence, then passes them to the constructor in
 * that order; every annotation flag is false.
 */
package ru.ralvodex.dallavik.modules;

import android.content.Context;

import ru.ralvodex.dallavik.data.storage.persistence.BiometricSettingsPersistence;

import toothpick.Factory;
import toothpick.Scope;

public final class BiometricProvider__Factory implements Factory<BiometricProvider> {
  @Override @SuppressWarnings("unchecked")
  public BiometricProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Fetched by qualifier name, so only the Context registered under that name is used.
    Context context = targetScope.getInstance(Context.class, "ru.ralvodex.base.core.annotations.ApplicationContext");
    // Resolved by class only, with no qualifier.
    ru.ralvodex.dallavik.data.storage.persistence.BiometricSettingsPersistence biometricSettingsPersistence = targetScope.getInstance(ru.ralvodex.dallavik.data.storage.persistence.BiometricSettingsPersistence.class);
    // Arguments are passed positionally, so their order must match the constructor: context first,
    // persistence second.
    return new BiometricProvider(context
        , biometricSettingsPersistence);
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
    return false;
  }
}
