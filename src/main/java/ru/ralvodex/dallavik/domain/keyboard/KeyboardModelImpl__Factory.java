/*
 * Builds KeyboardModelImpl for Toothpick with a plain no-argument constructor. Every flag method
 * reports false, so the class is treated as unscoped and each request yields a fresh object.
 */
package ru.ralvodex.dallavik.domain.keyboard;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unused")
public final class KeyboardModelImpl__Factory implements Factory<KeyboardModelImpl> {
  public boolean hasReleasableAnnotation() {
    return false;
  }

  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  public boolean hasScopeAnnotation() {
    return false;
  }

  public boolean hasSingletonAnnotation() {
    return false;
  }

  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @SuppressWarnings("unchecked")
  public KeyboardModelImpl createInstance(Scope scope) {
    // The scope argument goes unused because the class takes no dependencies from it.
    KeyboardModelImpl keyboardModelImpl = new KeyboardModelImpl();
    return keyboardModelImpl;
  }
}
