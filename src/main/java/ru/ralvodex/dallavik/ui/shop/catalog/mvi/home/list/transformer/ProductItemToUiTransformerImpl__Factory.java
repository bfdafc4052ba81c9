/*
 * Creates ProductItemToUiTransformerImpl for the Toothpick injector by resolving three
 * collaborators from the requesting scope and passing them to the constructor. All annotation
 * flags are false, so the result is not tied to a scope or kept as a singleton.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer;

import ru.ralvodex.base.domain.core.util.resources.ResourceReader;

import toothpick.Factory;
import toothpick.Scope;

public final class ProductItemToUiTransformerImpl__Factory implements Factory<ProductItemToUiTransformerImpl> {
  @Override
  public ProductItemToUiTransformerImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Both transformers are requested by interface type, so whatever binding the scope holds for
    // each is injected, not necessarily the Impl classes in this package.
    MoneyToTextTransformer moneyToTextTransformer = targetScope.getInstance(MoneyToTextTransformer.class);
    ProductQuantityToStringTransformer productQuantityToStringTransformer = targetScope.getInstance(ProductQuantityToStringTransformer.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    return new ProductItemToUiTransformerImpl(moneyToTextTransformer, productQuantityToStringTransformer, resourceReader);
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
