/*
 * Builds a ServicesProvider for Toothpick injection from the one DynamicResourceReader found in
 * the given scope. Each call creates a new provider, and every annotation flag reports false.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main;

import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class ServicesProvider__Factory implements Factory<ru.ralvodex.dallavik.ui.profile.mvi.main.ServicesProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public ru.ralvodex.dallavik.ui.profile.mvi.main.ServicesProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The single dependency is resolved unnamed, so the scope must hold a plain binding for
    // DynamicResourceReader.
    ru.ralvodex.dallavik.ui.profile.mvi.main.ServicesProvider provider = new ru.ralvodex.dallavik.ui.profile.mvi.main.ServicesProvider(
        (DynamicResourceReader) targetScope.getInstance(DynamicResourceReader.class)
    );
    return provider;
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
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
