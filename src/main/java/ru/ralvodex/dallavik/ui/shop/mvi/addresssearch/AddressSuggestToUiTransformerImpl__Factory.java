/*
 * Lets Toothpick create AddressSuggestToUiTransformerImpl, which takes no dependencies, so
 * createInstance calls the no-argument constructor and never reads the scope.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.addresssearch;

import toothpick.Factory;
import toothpick.Scope;

public final class AddressSuggestToUiTransformerImpl__Factory implements Factory<AddressSuggestToUiTransformerImpl> {
  @Override
  public AddressSuggestToUiTransformerImpl createInstance(final Scope scope) {
    final AddressSuggestToUiTransformerImpl instance;
    instance = new AddressSuggestToUiTransformerImpl();
    return instance;
  }

  @Override
  public Scope getTargetScope(final Scope scope) {
    // The target scope is the one passed in, and every flag below returns false, so no scoping is
    // declared.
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
