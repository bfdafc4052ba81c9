/*
 * Toothpick factory for PhoneFormatterImpl. It has no dependencies, so createInstance ignores the
 * scope and calls the no-argument constructor on each request, and all annotation flags are false.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact;

import toothpick.Factory;
import toothpick.Scope;

public final class PhoneFormatterImpl__Factory implements Factory<PhoneFormatterImpl> {
  @Override
  public PhoneFormatterImpl createInstance(Scope scope) {
    return new PhoneFormatterImpl();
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
}
