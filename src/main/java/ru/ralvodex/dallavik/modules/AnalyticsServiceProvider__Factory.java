/*
 * Builds an AnalyticsServiceProvider by looking up the SparApplication in the requesting scope and
 * passing it to the constructor; the flag methods report no scope, singleton or releasable
 * marking.
 */
package ru.ralvodex.dallavik.modules;

import ru.ralvodex.dallavik.SparApplication;

import toothpick.Factory;
import toothpick.Scope;

public final class AnalyticsServiceProvider__Factory implements Factory<AnalyticsServiceProvider> {
  @Override @SuppressWarnings("unchecked")
  public AnalyticsServiceProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Looked up by class alone with no qualifier name, so the scope chain must hold a binding for
    // SparApplication itself.
    SparApplication app = targetScope.getInstance(ru.ralvodex.dallavik.SparApplication.class);
    return new AnalyticsServiceProvider(app
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the incoming scope unchanged means lookups run against whichever scope made the
    // request, not a fixed one.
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
