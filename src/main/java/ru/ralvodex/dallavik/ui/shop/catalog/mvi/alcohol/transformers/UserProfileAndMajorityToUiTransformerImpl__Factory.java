/*
 * Supplies the dependency container with a UserProfileAndMajorityToUiTransformerImpl made by its
 * no-argument constructor, so nothing is read from the scope. Every annotation check returns
 * false, which tells the container the type carries no scope, singleton or releasable annotation.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class UserProfileAndMajorityToUiTransformerImpl__Factory implements Factory<ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserProfileAndMajorityToUiTransformerImpl> {
  @Override
  public ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserProfileAndMajorityToUiTransformerImpl createInstance(Scope scope) {
    // A new object is created on each call, and the scope argument is not consulted.
    return new ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserProfileAndMajorityToUiTransformerImpl(
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

}
