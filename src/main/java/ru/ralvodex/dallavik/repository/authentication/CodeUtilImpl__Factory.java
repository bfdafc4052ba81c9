/*
 * Creates CodeUtilImpl through its no-argument constructor, with no lookups from the scope and
 * every Toothpick annotation flag false.
 */
package ru.ralvodex.dallavik.repository.authentication;

import toothpick.Factory;
import toothpick.Scope;

public final class CodeUtilImpl__Factory implements Factory<CodeUtilImpl> {
  @Override
  public CodeUtilImpl createInstance(Scope scope) {
    // The scope is ignored because nothing needs resolving, and each call builds a new object.
    return new CodeUtilImpl();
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
  public boolean hasProvidesSingletonAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
