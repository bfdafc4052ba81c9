/*
 * Creates an AppSchedulersProvider with no constructor arguments, so the scope is never consulted;
 * the flag methods report the type as unscoped.
 */
package ru.ralvodex.dallavik.modules;

import toothpick.Factory;
import toothpick.Scope;

public final class AppSchedulersProvider__Factory implements Factory<AppSchedulersProvider> {
  @Override @SuppressWarnings("unchecked")
  public AppSchedulersProvider createInstance(Scope scope) {
    // No dependencies to resolve, which is why getTargetScope is not called before construction.
    return new AppSchedulersProvider(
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
