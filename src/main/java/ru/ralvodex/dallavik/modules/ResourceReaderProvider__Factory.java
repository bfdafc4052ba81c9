/*
 * Builds a ResourceReaderProvider from the named application Context resolved in the requesting
 * scope, and reports the type as free of scope, singleton and releasable annotations.
 */
package ru.ralvodex.dallavik.modules;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class ResourceReaderProvider__Factory implements Factory<ResourceReaderProvider> {
  @Override @SuppressWarnings("unchecked")
  public ResourceReaderProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Resolved by qualifier name, keeping it apart from any other Context in the same scope.
    Context context = targetScope.getInstance(Context.class, "ru.ralvodex.base.core.annotations.ApplicationContext");
    return new ResourceReaderProvider(context
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // No scope annotation, so the scope that made the request is used for the lookup.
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
