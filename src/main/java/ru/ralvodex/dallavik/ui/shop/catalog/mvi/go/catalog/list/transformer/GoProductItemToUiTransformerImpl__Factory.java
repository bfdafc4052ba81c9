/*
 * Builds GoProductItemToUiTransformerImpl for the Toothpick injector. createInstance pulls a
 * MoneyToTextTransformer, a ProductQuantityToStringTransformer and a ResourceReader from the scope
 * and passes them to the constructor. Every call returns a new object. All five annotation flags
 * report false, so Toothpick sees no scope, singleton or releasable marking for this type.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.transformer;

import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.MoneyToTextTransformer;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.ProductQuantityToStringTransformer;

import toothpick.Factory;
import toothpick.Scope;

public final class GoProductItemToUiTransformerImpl__Factory implements Factory<GoProductItemToUiTransformerImpl> {
  @Override
  public GoProductItemToUiTransformerImpl createInstance(Scope scope) {
    // The target scope is the given scope itself, so the three dependencies are resolved from
    // whatever scope asked for the transformer.
    Scope targetScope = getTargetScope(scope);
    MoneyToTextTransformer moneyToTextTransformer = targetScope.getInstance(ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.MoneyToTextTransformer.class);
    ProductQuantityToStringTransformer productQuantityToStringTransformer = targetScope.getInstance(ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.ProductQuantityToStringTransformer.class);
    ResourceReader resourceReader = targetScope.getInstance(ru.ralvodex.base.domain.core.util.resources.ResourceReader.class);
    // Argument order must match the constructor's parameter order.
    return new GoProductItemToUiTransformerImpl(moneyToTextTransformer, productQuantityToStringTransformer, resourceReader);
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
