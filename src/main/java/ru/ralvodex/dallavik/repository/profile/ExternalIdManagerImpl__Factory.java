/*
 * Creates ExternalIdManagerImpl for Toothpick through its no-argument constructor, with no scope,
 * singleton or release flags set.
 */
package ru.ralvodex.dallavik.repository.profile;

import toothpick.Factory;
import toothpick.Scope;

public final class ExternalIdManagerImpl__Factory implements Factory<ExternalIdManagerImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public ExternalIdManagerImpl createInstance(Scope scope) {
    // The scope argument goes unused because the constructor needs nothing, so each call simply
    // returns a new object.
    return new ExternalIdManagerImpl();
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
  public boolean hasProvidesSingletonAnnotation() {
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
}
