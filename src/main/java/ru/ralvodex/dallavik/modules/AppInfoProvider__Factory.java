/*
 * Builds an AppInfoProvider from the named application Context taken from the requesting scope,
 * and reports that none of the scope, singleton or releasable annotations are present.
 */
package ru.ralvodex.dallavik.modules;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class AppInfoProvider__Factory implements Factory<AppInfoProvider> {
  @Override @SuppressWarnings("unchecked")
  public AppInfoProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // This Context must be bound under the qualifier name shown; the constructor receives whatever
    // that binding returns.
    Context context = targetScope.getInstance(Context.class, "ru.ralvodex.base.core.annotations.ApplicationContext");
    return new AppInfoProvider(context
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
    // Returning false means the provider object itself is not marked as a singleton.
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
