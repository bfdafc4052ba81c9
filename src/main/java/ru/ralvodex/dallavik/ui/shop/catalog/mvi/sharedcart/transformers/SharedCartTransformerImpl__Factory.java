/*
 * Builds SharedCartTransformerImpl for the Toothpick dependency injection library, taking a
 * ResourceReader and a ProductQuantityToStringTransformer from the given scope in constructor
 * order. Every has...Annotation method returns false, so the factory declares no scope, singleton
 * or releasable handling.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.transformers;

import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.ProductQuantityToStringTransformer;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for generating dependencies for an instance of type SharedCartTransformerImpl.
 */
public final class SharedCartTransformerImpl__Factory implements Factory<SharedCartTransformerImpl> {
  @Override
  public SharedCartTransformerImpl createInstance(Scope scope) {
    scope = getTargetScope(scope);

    // Both dependencies must already be resolvable in the scope returned by getTargetScope, which
    // is the caller's scope unchanged.
    return new SharedCartTransformerImpl(scope.getInstance(ResourceReader.class), scope.getInstance(ProductQuantityToStringTransformer.class));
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
  public boolean hasSingletonAnnotation() {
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}
