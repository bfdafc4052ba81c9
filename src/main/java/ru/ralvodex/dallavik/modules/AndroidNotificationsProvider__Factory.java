/*
 * Creates an AndroidNotificationsProvider from the named application Context in the requesting
 * scope; the boolean methods all report that no scope, singleton or releasable annotation applies.
 */
package ru.ralvodex.dallavik.modules;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class AndroidNotificationsProvider__Factory implements Factory<AndroidNotificationsProvider> {
  @Override @SuppressWarnings("unchecked")
  public AndroidNotificationsProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The qualifier string must match the name used when the Context was bound, character for
    // character, or this binding is not found.
    Context context = targetScope.getInstance(Context.class, "ru.ralvodex.base.core.annotations.ApplicationContext");
    return new AndroidNotificationsProvider(context
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    // False here means the provided values are not marked to be kept as one shared instance.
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
