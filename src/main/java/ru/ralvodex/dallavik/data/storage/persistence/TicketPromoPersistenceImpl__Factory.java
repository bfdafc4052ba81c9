/*
 * Builds TicketPromoPersistenceImpl for the Toothpick injector by first resolving its
 * AppPreferences dependency from the scope and passing it to the constructor; each createInstance
 * call creates a new TicketPromoPersistenceImpl.
 */
package ru.ralvodex.dallavik.data.storage.persistence;

import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences;

import toothpick.Factory;
import toothpick.Scope;

public final class TicketPromoPersistenceImpl__Factory implements Factory<TicketPromoPersistenceImpl> {
  @SuppressWarnings("unchecked")
  @Override public TicketPromoPersistenceImpl createInstance(Scope scope) {
    // AppPreferences is looked up in the caller's own scope, because getTargetScope returns it
    // unchanged; it must be resolvable there before this object can be built.
    AppPreferences preferences = (AppPreferences) getTargetScope(scope).getInstance(AppPreferences.class);
    TicketPromoPersistenceImpl targetInstance = new TicketPromoPersistenceImpl(preferences);
    return targetInstance;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
