/*
 * Creates MoneyToTextTransformerImpl objects for the Toothpick injector, which calls
 * createInstance with the scope the request arrives in. Each flag method returns false, so the
 * class reports no scope, singleton or releasable annotation.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer;

import ru.ralvodex.base.domain.core.util.resources.ResourceReader;

import toothpick.Factory;
import toothpick.Scope;

public final class MoneyToTextTransformerImpl__Factory implements Factory<MoneyToTextTransformerImpl> {
  @Override
  public MoneyToTextTransformerImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // ResourceReader is looked up in the requesting scope, so a binding for it must be reachable
    // from there.
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    return new MoneyToTextTransformerImpl(resourceReader);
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
  public boolean hasProvidesReleasableAnnotation() {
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
}
