/*
 * Lets Toothpick create a TokenPersistenceImpl through its no-argument constructor, hand the
 * requesting scope back as the target, and report no singleton, scope or releasable annotation.
 */
package ru.ralvodex.dallavik.data.messaging;

import toothpick.Factory;
import toothpick.Scope;

public final class TokenPersistenceImpl__Factory implements Factory<TokenPersistenceImpl> {
  @Override
  public TokenPersistenceImpl createInstance(Scope scope) {
    // No dependency is looked up, so each call just builds and returns a new instance.
    return new TokenPersistenceImpl();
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
  public boolean hasProvidesSingletonAnnotation() {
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
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
