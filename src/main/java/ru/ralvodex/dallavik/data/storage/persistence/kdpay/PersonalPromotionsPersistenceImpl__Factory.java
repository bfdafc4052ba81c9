/*
 * Constructs PersonalPromotionsPersistenceImpl for the Toothpick injector, resolving
 * AppPreferences from the scope given to createInstance and passing it to the constructor; a new
 * object is returned on each call.
 */
package ru.ralvodex.dallavik.data.storage.persistence.kdpay;

import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences;

import toothpick.Factory;
import toothpick.Scope;

public final class PersonalPromotionsPersistenceImpl__Factory implements Factory<PersonalPromotionsPersistenceImpl> {
  @SuppressWarnings("unchecked")
  @Override public PersonalPromotionsPersistenceImpl createInstance(Scope scope) {
    // The lookup goes through getTargetScope, which returns its argument, so AppPreferences must
    // be resolvable from the caller's scope.
    AppPreferences appPreferences = (AppPreferences) getTargetScope(scope).getInstance(AppPreferences.class);
    PersonalPromotionsPersistenceImpl targetInstance = new PersonalPromotionsPersistenceImpl(appPreferences);
    return targetInstance;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * None of the singleton, scope or releasable flags is set.
   */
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
