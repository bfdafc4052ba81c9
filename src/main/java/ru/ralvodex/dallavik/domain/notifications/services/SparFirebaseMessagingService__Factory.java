/*
 * Produces SparFirebaseMessagingService in two steps: the no-argument constructor runs first, then
 * the member injector held by this factory fills its fields. The result is unscoped, so each call
 * returns a new, fully injected service.
 */
package ru.ralvodex.dallavik.domain.notifications.services;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unused")
public final class SparFirebaseMessagingService__Factory implements Factory<SparFirebaseMessagingService> {
  /**
   * One injector instance is created with the factory and reused on every call. The injector class
   * declares no fields, so sharing it across calls carries no per-call state.
   */
  private MemberInjector<SparFirebaseMessagingService> memberInjector = new SparFirebaseMessagingService__MemberInjector();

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
  public SparFirebaseMessagingService createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SparFirebaseMessagingService sparFirebaseMessagingService = new SparFirebaseMessagingService();
    memberInjector.inject(sparFirebaseMessagingService, targetScope);
    return sparFirebaseMessagingService;
  }
}
