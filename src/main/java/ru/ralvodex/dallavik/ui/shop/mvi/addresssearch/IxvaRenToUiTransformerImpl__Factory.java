package ru.ralvodex.dallavik.ui.shop.mvi.addresssearch;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for a transformer with a no-argument constructor. It needs no scope lookups, and since
 * every annotation flag is false, each request gets a new instance.
 */
public final class IxvaRenToUiTransformerImpl__Factory implements Factory<IxvaRenToUiTransformerImpl> {
  @Override
  public IxvaRenToUiTransformerImpl createInstance(final Scope scope) {
    final IxvaRenToUiTransformerImpl instance;
    instance = new IxvaRenToUiTransformerImpl();
    return instance;
  }

  @Override
  public Scope getTargetScope(final Scope scope) {
    Scope parentScope = scope;
    return parentScope;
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
}
