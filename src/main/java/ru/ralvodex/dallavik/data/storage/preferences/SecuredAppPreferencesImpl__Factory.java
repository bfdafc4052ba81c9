/*
 * Builds SecuredAppPreferencesImpl for Toothpick. createInstance resolves a Context from the scope
 * that getTargetScope returns and hands it to the constructor. The boolean methods report no
 * scope, singleton or releasable marking on the class.
 */
package ru.ralvodex.dallavik.data.storage.preferences;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Wires SecuredAppPreferencesImpl with its dependency from the caller's scope. A new instance is
 * returned per call.
 */
public final class SecuredAppPreferencesImpl__Factory implements Factory<SecuredAppPreferencesImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public SecuredAppPreferencesImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookup is keyed by both the Context class and the ApplicationContext qualifier name. The
    // binding must be registered under exactly that name for this call to succeed.
    Context context = (Context) targetScope.getInstance(Context.class, "ru.ralvodex.base.core.annotations.ApplicationContext");
    return new SecuredAppPreferencesImpl(context);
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
