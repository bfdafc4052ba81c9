/*
 * Builds an AuthenticationPhonePersistenceImpl for the toothpick injector through its no-argument
 * constructor, so nothing is looked up in the scope passed to createInstance. Every annotation
 * flag reports false, so this factory asks for no scope binding, singleton or releasable handling.
 */
package ru.ralvodex.dallavik.data.storage.persistence;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds AuthenticationPhonePersistenceImpl with its no-argument constructor. A new instance is
 * returned per call.
 */
public final class AuthenticationPhonePersistenceImpl__Factory implements Factory<AuthenticationPhonePersistenceImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public AuthenticationPhonePersistenceImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Each call constructs a fresh object; the factory keeps no instance between calls.
    return new AuthenticationPhonePersistenceImpl();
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
