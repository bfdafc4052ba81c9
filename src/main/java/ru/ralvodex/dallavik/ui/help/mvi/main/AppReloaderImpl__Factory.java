/*
 * Builds an AppReloaderImpl for Toothpick by fetching a Context from the given scope and passing
 * it to the constructor. Lookups run against the scope passed in, because no scope annotation is
 * reported.
 */
package ru.ralvodex.dallavik.ui.help.mvi.main;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class AppReloaderImpl__Factory implements Factory<AppReloaderImpl> {
  @Override
  public AppReloaderImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The Context comes from a named binding, so the scope must bind a Context under exactly this
    // string; an unnamed Context binding does not satisfy this lookup.
    Context foregroundActivityContext = targetScope.getInstance(Context.class, "ru.ralvodex.base.core.annotations.ForegroundActivityContext");
    return new AppReloaderImpl(foregroundActivityContext);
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
}
