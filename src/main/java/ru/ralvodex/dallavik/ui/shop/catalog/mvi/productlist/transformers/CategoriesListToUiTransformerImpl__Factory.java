/*
 * Toothpick factory that builds CategoriesListToUiTransformerImpl through its no-argument
 * constructor, so the scope passed to createInstance is not read. Every annotation flag returns
 * false, so each request gets a new, unscoped instance.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.transformers;

import toothpick.Factory;
import toothpick.Scope;

/**
 * This class represents a factory for creating instances of
 * {@link CategoriesListToUiTransformerImpl}.
 * @see CategoriesListToUiTransformerImpl
 */
public final class CategoriesListToUiTransformerImpl__Factory implements Factory<CategoriesListToUiTransformerImpl> {

  public CategoriesListToUiTransformerImpl createInstance(Scope scope) {

    return new CategoriesListToUiTransformerImpl();
  }

  public boolean hasScopeAnnotation() {
    return false;
  }

  public boolean hasSingletonAnnotation() {
    return false;
  }

  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  public boolean hasReleasableAnnotation() {
    return false;
  }

  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }



}
