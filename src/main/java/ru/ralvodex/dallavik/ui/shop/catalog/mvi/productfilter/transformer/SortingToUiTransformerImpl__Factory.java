/*
 * Tells Toothpick how to build a SortingToUiTransformerImpl: createInstance resolves a
 * ResourceReader and passes it to the constructor, and every annotation query answers false.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.transformer;

import ru.ralvodex.base.domain.core.util.resources.ResourceReader;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class SortingToUiTransformerImpl__Factory implements Factory<SortingToUiTransformerImpl> {
  @Override
  public SortingToUiTransformerImpl createInstance(Scope scope) {
    // The lookup goes through getTargetScope, which returns the given scope unchanged, so
    // ResourceReader is resolved from the scope the request came in on.
    ResourceReader resourceReader = getTargetScope(scope).getInstance(ResourceReader.class);
    // A new transformer is built on every call.
    return new SortingToUiTransformerImpl(
        resourceReader);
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
