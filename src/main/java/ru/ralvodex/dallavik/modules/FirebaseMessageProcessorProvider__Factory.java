/*
 * Builds a FirebaseMessageProcessorProvider from three values resolved in the requesting scope, a
 * NotificationManager, a LaunchRepository and AppPreferences, and passes them to the constructor
 * in that order; the flag methods report no scope, singleton or releasable annotation.
 */
package ru.ralvodex.dallavik.modules;

import android.app.NotificationManager;

import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences;
import ru.ralvodex.dallavik.repository.launch.LaunchRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class FirebaseMessageProcessorProvider__Factory implements Factory<FirebaseMessageProcessorProvider> {
  @Override @SuppressWarnings("unchecked")
  public FirebaseMessageProcessorProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Unlike the Context lookups in this package, this one uses the class alone with no qualifier
    // name.
    NotificationManager notificationManager = targetScope.getInstance(NotificationManager.class);
    LaunchRepository launchRepository = targetScope.getInstance(LaunchRepository.class);
    AppPreferences appPreferences = targetScope.getInstance(AppPreferences.class);
    // Positional arguments: notification manager, launch repository, preferences, in the same
    // order as the lookups above.
    return new FirebaseMessageProcessorProvider(notificationManager
        , launchRepository
        , appPreferences);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // All three lookups run against the caller's own scope.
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
