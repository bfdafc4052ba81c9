/*
 * Toothpick factory that builds an AndroidSiteOpener from the Context bound in the given scope
 * under the ForegroundActivityContext name. Every flag method returns false and the target scope
 * is the caller's own scope, so each request builds a new instance that is neither scoped nor
 * releasable.
 */
package ru.ralvodex.dallavik.ui.core.utils;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class AndroidSiteOpener__Factory implements Factory<AndroidSiteOpener> {
  @Override
  public AndroidSiteOpener createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The lookup uses the type plus this exact name string, so the binding must be registered
    // under the same name.
    Context foregroundactivitycontext = scope.getInstance(Context.class, "ru.ralvodex.base.core.annotations.ForegroundActivityContext");
    return new AndroidSiteOpener(foregroundactivitycontext);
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
