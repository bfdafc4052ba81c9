/*
 * Produces SmartKitGateImpl for Toothpick by fetching the SmartKit API and SmartKit session store
 * from the requesting scope and passing both to the constructor. Each annotation query returns
 * false, leaving the instance unscoped and unshared.
 */
package ru.ralvodex.dallavik.data.network.servers;

import ru.ralvodex.dallavik.data.network.api.SmartKitApi;
import ru.ralvodex.dallavik.data.storage.persistence.SmartKitSessionPersistence;

import toothpick.Factory;
import toothpick.Scope;

public final class SmartKitGateImpl__Factory implements Factory<SmartKitGateImpl> {
  @Override
  public SmartKitGateImpl createInstance(Scope scope) {
    // getTargetScope hands back the same scope, so both lookups may be satisfied by bindings in
    // that scope or any ancestor.
    Scope targetScope = getTargetScope(scope);
    SmartKitApi smartKitApi = targetScope.getInstance(SmartKitApi.class);
    SmartKitSessionPersistence smartKitSessionPersistence = targetScope.getInstance(SmartKitSessionPersistence.class);
    return new SmartKitGateImpl(smartKitApi, smartKitSessionPersistence);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
