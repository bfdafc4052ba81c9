/*
 * Creates PromotionToUiTransformerImpl for the Toothpick injector, with every annotation flag
 * reported as false.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer;

import toothpick.Factory;
import toothpick.Scope;

public final class PromotionToUiTransformerImpl__Factory implements Factory<PromotionToUiTransformerImpl> {
  @Override
  public PromotionToUiTransformerImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Resolving ProductItemToUiTransformer may in turn build its own dependencies, so a missing
    // binding anywhere in that chain shows up when a promotion transformer is requested.
    ProductItemToUiTransformer productItemToUiTransformer = targetScope.getInstance(ProductItemToUiTransformer.class);
    return new PromotionToUiTransformerImpl(productItemToUiTransformer);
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
