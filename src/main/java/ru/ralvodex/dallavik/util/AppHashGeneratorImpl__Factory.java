/*
 * Toothpick factory that builds a new AppHashGeneratorImpl on each call. It declares no singleton,
 * releasable or scope annotation and resolves its dependency from the scope it is given.
 */
package ru.ralvodex.dallavik.util;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class AppHashGeneratorImpl__Factory implements Factory<AppHashGeneratorImpl> {
  @Override
  public AppHashGeneratorImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The Context is fetched by named binding, so the scope or its parents must bind it under
    // exactly this name.
    Context context = targetScope.getInstance(Context.class, "ru.ralvodex.base.core.annotations.ApplicationContext");
    return new AppHashGeneratorImpl(context);
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
}
