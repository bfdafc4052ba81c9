/*
 * Tells Toothpick how to build PurchaseSynchronizedStrategyImpl. createInstance calls the
 * no-argument constructor without reading the scope. Every flag method reports false, so the class
 * is treated as unscoped and non-singleton.
 */
package ru.ralvodex.dallavik.repository.purchases;

import toothpick.Factory;
import toothpick.Scope;

public final class PurchaseSynchronizedStrategyImpl__Factory implements Factory<ru.ralvodex.dallavik.repository.purchases.PurchaseSynchronizedStrategyImpl> {
  @Override public ru.ralvodex.dallavik.repository.purchases.PurchaseSynchronizedStrategyImpl createInstance(Scope scope) {
    // The scope argument goes unused because the constructor takes no dependencies, and each call
    // yields a new object.
    return new ru.ralvodex.dallavik.repository.purchases.PurchaseSynchronizedStrategyImpl();
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
