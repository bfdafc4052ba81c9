/*
 * Supplies PushsettingRepositoryImpl to Toothpick by fetching a MiddlewareRepository and a
 * PushPersistence from the requesting scope and handing both to the constructor. One input is
 * another repository rather than a raw server, so resolving it may in turn build that repository's
 * own dependencies. All annotation flags return false, so nothing here asks Toothpick to cache or
 * release the instance.
 */
package ru.ralvodex.dallavik.repository.pushsetting;

import toothpick.Factory;
import toothpick.Scope;

public final class PushsettingRepositoryImpl__Factory implements Factory<ru.ralvodex.dallavik.repository.pushsetting.PushsettingRepositoryImpl> {
  @Override public ru.ralvodex.dallavik.repository.pushsetting.PushsettingRepositoryImpl createInstance(Scope scope) {
    // getTargetScope returns the same scope, so resolution starts where the request was made.
    Scope targetScope = getTargetScope(scope);
    ru.ralvodex.dallavik.repository.middleware.MiddlewareRepository middlewareRepository = (ru.ralvodex.dallavik.repository.middleware.MiddlewareRepository) targetScope.getInstance(ru.ralvodex.dallavik.repository.middleware.MiddlewareRepository.class);
    ru.ralvodex.dallavik.data.storage.persistence.PushPersistence pushPersistence = (ru.ralvodex.dallavik.data.storage.persistence.PushPersistence) targetScope.getInstance(ru.ralvodex.dallavik.data.storage.persistence.PushPersistence.class);
    return new ru.ralvodex.dallavik.repository.pushsetting.PushsettingRepositoryImpl(middlewareRepository, pushPersistence);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
