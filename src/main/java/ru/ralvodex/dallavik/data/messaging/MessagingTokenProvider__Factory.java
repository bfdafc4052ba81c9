/*
 * Tells Toothpick how to build a MessagingTokenProvider through its no-argument constructor.
 * Nothing is read from the scope, the target scope is the caller's own, and all five annotation
 * queries answer false.
 */
package ru.ralvodex.dallavik.data.messaging;

import toothpick.Factory;
import toothpick.Scope;

public final class MessagingTokenProvider__Factory implements Factory<MessagingTokenProvider> {
  @Override
  public MessagingTokenProvider createInstance(Scope scope) {
    // Each call returns a fresh object, so the scope argument is never consulted.
    return new MessagingTokenProvider();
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
