/*
 * Creates DeliveryInitialRequestRepositoryImpl for Toothpick by resolving its only dependency, a
 * DeliveryInitialRequestPersistence, from the requesting scope. No network type is passed in
 * through this factory; the sole input is local persistence. All five annotation flags are false,
 * so no scoping, singleton or releasable behaviour is requested.
 */
package ru.ralvodex.dallavik.repository.shop;

import toothpick.Factory;
import toothpick.Scope;

public final class DeliveryInitialRequestRepositoryImpl__Factory implements Factory<ru.ralvodex.dallavik.repository.shop.DeliveryInitialRequestRepositoryImpl> {
  @Override public ru.ralvodex.dallavik.repository.shop.DeliveryInitialRequestRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ru.ralvodex.dallavik.data.storage.persistence.DeliveryInitialRequestPersistence deliveryInitialRequestPersistence = (ru.ralvodex.dallavik.data.storage.persistence.DeliveryInitialRequestPersistence) targetScope.getInstance(ru.ralvodex.dallavik.data.storage.persistence.DeliveryInitialRequestPersistence.class);
    // The resolved persistence object goes straight to the constructor. Whether it is shared with
    // other repositories depends on how the scope binds it.
    return new ru.ralvodex.dallavik.repository.shop.DeliveryInitialRequestRepositoryImpl(deliveryInitialRequestPersistence);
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
