/*
 * Builds DateTimeImpl for Toothpick through its no-argument constructor. The given scope is
 * returned by getTargetScope as it is, and every flag method answers false.
 */
package ru.ralvodex.dallavik.domain.apprate;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds DateTimeImpl with its no-argument constructor. A new instance is returned per call.
 */
public final class DateTimeImpl__Factory implements Factory<DateTimeImpl> {
  /**
   * No binding is read, so creation works in any scope.
   */
  @Override
  @SuppressWarnings("unchecked")
  public DateTimeImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new DateTimeImpl();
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
