/*
 * Toothpick factory that builds a BarcodeRendererImpl from two dependencies in the given scope:
 * the Context named ApplicationContext and the unnamed AppSchedulers binding. Every flag method
 * returns false and the target scope is the caller's own scope, so each request builds a new,
 * unscoped instance.
 */
package ru.ralvodex.dallavik.ui.core.utils;

import android.content.Context;

import ru.ralvodex.base.core.util.AppSchedulers;

import toothpick.Factory;
import toothpick.Scope;

public final class BarcodeRendererImpl__Factory implements Factory<BarcodeRendererImpl> {
  @Override
  public BarcodeRendererImpl createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // This name differs from the foreground-activity name used by the sibling factories, so it
    // resolves to a separate Context binding.
    Context applicationcontext = scope.getInstance(Context.class, "ru.ralvodex.base.core.annotations.ApplicationContext");
    AppSchedulers appschedulers = scope.getInstance(AppSchedulers.class);
    return new BarcodeRendererImpl(applicationcontext, appschedulers);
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
