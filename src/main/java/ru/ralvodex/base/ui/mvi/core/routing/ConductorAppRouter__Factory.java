/*
 * Builds a ConductorAppRouter for Toothpick from a Function1 that the requesting scope binds under
 * the RouterScreenFactory name. createInstance makes a new router on each call, and every
 * annotation flag answers false.
 */
package ru.ralvodex.base.ui.mvi.core.routing;

import kotlin.jvm.functions.Function1;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Supplies ConductorAppRouter with the screen factory bound under the RouterScreenFactory name.
 */
public final class ConductorAppRouter__Factory implements Factory<ConductorAppRouter> {
  @Override @SuppressWarnings("unchecked")
  public ConductorAppRouter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookup uses the raw Function1 class with the qualifier's full class name as a string, so
    // a Function1 bound without that name does not match.
    Function1 screenFactory = targetScope.getInstance(Function1.class, "ru.ralvodex.base.core.annotations.RouterScreenFactory");
    return new ConductorAppRouter(screenFactory
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
