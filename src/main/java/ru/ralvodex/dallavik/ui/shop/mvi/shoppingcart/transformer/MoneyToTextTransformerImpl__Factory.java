/*
 * Supplies MoneyToTextTransformerImpl to the Toothpick injector, building it around a single
 * ResourceReader taken from the requesting scope. Each createInstance call constructs a new
 * object, and all five annotation flags report false, so no scope or lifecycle marking applies.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer;

import ru.ralvodex.base.domain.core.util.resources.ResourceReader;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class MoneyToTextTransformerImpl__Factory implements Factory<MoneyToTextTransformerImpl> {
  @Override
  public MoneyToTextTransformerImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The reader comes from whichever scope asked, because getTargetScope returns it unchanged.
    ResourceReader param1 = targetScope.getInstance(ResourceReader.class);
    return new MoneyToTextTransformerImpl(param1);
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
}
