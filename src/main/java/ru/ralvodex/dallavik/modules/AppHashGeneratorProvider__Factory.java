/*
 * Supplies an AppHashGeneratorProvider built from the application Context resolved in the
 * requesting scope; all five annotation checks return false, so the type is treated as unscoped.
 */
package ru.ralvodex.dallavik.modules;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class AppHashGeneratorProvider__Factory implements Factory<AppHashGeneratorProvider> {
  @Override @SuppressWarnings("unchecked")
  public AppHashGeneratorProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Resolved by qualifier name rather than by class alone, which keeps it apart from any other
    // Context bound in the same scope.
    Context context = targetScope.getInstance(Context.class, "ru.ralvodex.base.core.annotations.ApplicationContext");
    return new AppHashGeneratorProvider(context
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Uses the scope passed in, so the Context comes from the scope that asked for the provider.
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
