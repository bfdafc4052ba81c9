/*
 * Toothpick calls createInstance when an InstallReferrerPersistenceImpl is requested; the method
 * first asks getTargetScope which scope to use, then resolves each dependency from that scope and
 * passes them to the constructor. All the flag methods answer false, so the scope applies no
 * singleton or releasable handling to the result.
 */
package ru.ralvodex.dallavik.data.storage.persistence;

import android.content.Context;

import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Wires InstallReferrerPersistenceImpl with its 3 constructor dependencies from the caller's
 * scope. A new instance is returned per call.
 */
public final class InstallReferrerPersistenceImpl__Factory implements Factory<InstallReferrerPersistenceImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public InstallReferrerPersistenceImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The Context is requested under a name, so only a binding registered with exactly this name
    // string resolves here; an unnamed Context binding does not satisfy it.
    Context context = (Context) targetScope.getInstance(Context.class, "ru.ralvodex.base.core.annotations.ApplicationContext");
    AppPreferences preferences = (AppPreferences) targetScope.getInstance(AppPreferences.class);
    AnalyticsService analytics = (AnalyticsService) targetScope.getInstance(AnalyticsService.class);
    // The arguments must stay in the constructor's parameter order: context, preferences,
    // analytics.
    return new InstallReferrerPersistenceImpl(context, preferences, analytics);
  }

  /**
   * Returning the given scope means lookups resolve wherever the caller injects.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
