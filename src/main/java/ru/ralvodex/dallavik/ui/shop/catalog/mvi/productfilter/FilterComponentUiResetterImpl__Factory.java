/*
 * Toothpick factory that builds FilterComponentUiResetterImpl by looking up a
 * ProductFilterToUiTransformer and a SortingToUiTransformer in the scope it is given and passing
 * both to the constructor.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.transformer.ProductFilterToUiTransformer;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.transformer.SortingToUiTransformer;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class FilterComponentUiResetterImpl__Factory implements Factory<FilterComponentUiResetterImpl> {
  @Override
  @SuppressWarnings("CheckReturnValue")
  public FilterComponentUiResetterImpl createInstance(Scope scope) {
    Scope scope1 = getTargetScope(scope);
    // getTargetScope returns the scope unchanged, so both transformers must be resolvable from the
    // requesting scope or its parents.
    return new FilterComponentUiResetterImpl(scope1.getInstance(ProductFilterToUiTransformer.class), scope1.getInstance(SortingToUiTransformer.class));
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // Every annotation flag is false, so the binding is neither scoped, singleton nor releasable.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
