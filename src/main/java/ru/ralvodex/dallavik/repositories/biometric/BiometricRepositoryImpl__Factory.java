/*
 * Supplies BiometricRepositoryImpl instances to Toothpick. createInstance resolves four
 * collaborators from the scope returned by getTargetScope: plain and secured app preferences, the
 * biometric settings store and the biometric auth helper. It then passes them to the constructor.
 * Every annotation flag is false, so the factory requests no singleton caching, scope binding or
 * releasable behaviour.
 */
package ru.ralvodex.dallavik.repositories.biometric;

import ru.ralvodex.base.domain.core.util.BiometricAuth;
import ru.ralvodex.dallavik.data.storage.persistence.BiometricSettingsPersistence;
import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences;
import ru.ralvodex.dallavik.data.storage.preferences.SecuredAppPreferences;

import toothpick.Factory;
import toothpick.Scope;

public final class BiometricRepositoryImpl__Factory implements Factory<BiometricRepositoryImpl> {
  @Override
  public BiometricRepositoryImpl createInstance(Scope scope) {
    // Resolves the target scope once, so all four lookups come from the same scope.
    Scope targetScope= getTargetScope(scope);
    AppPreferences appPreferences = (AppPreferences) targetScope.getInstance(ru.ralvodex.dallavik.data.storage.preferences.AppPreferences.class);
    SecuredAppPreferences securedAppPreferences = (SecuredAppPreferences) targetScope.getInstance(ru.ralvodex.dallavik.data.storage.preferences.SecuredAppPreferences.class);
    BiometricSettingsPersistence biometricSettingsPersistence = (BiometricSettingsPersistence) targetScope.getInstance(ru.ralvodex.dallavik.data.storage.persistence.BiometricSettingsPersistence.class);
    BiometricAuth biometricAuth = (BiometricAuth) targetScope.getInstance(ru.ralvodex.base.domain.core.util.BiometricAuth.class);
    // Arguments follow the constructor's parameter order. All four lookups finish before
    // construction, so if any lookup throws, no repository is built.
    return new BiometricRepositoryImpl(appPreferences, securedAppPreferences, biometricSettingsPersistence, biometricAuth);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
