/*
 * Creates an AndroidConnectivityServiceProvider from the application Context found in the
 * requesting scope, and reports the type as having no scope, singleton or releasable marking.
 */
package ru.ralvodex.dallavik.modules;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class AndroidConnectivityServiceProvider__Factory implements Factory<AndroidConnectivityServiceProvider> {
  @Override @SuppressWarnings("unchecked")
  public AndroidConnectivityServiceProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookup uses a qualifier name, so only a Context bound under that exact name satisfies
    // it; an unnamed Context binding is not used here.
    Context context = targetScope.getInstance(Context.class, "ru.ralvodex.base.core.annotations.ApplicationContext");
    return new AndroidConnectivityServiceProvider(context
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // No scope annotation, so the caller's own scope serves as the lookup scope.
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
