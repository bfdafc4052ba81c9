/*
 * Creates ShopsRepositoryImpl for Toothpick: the SmartKit API gate and the app info are pulled
 * from the scope and passed to the constructor in that order.
 */
package ru.ralvodex.dallavik.repository.shops;

import ru.ralvodex.base.domain.core.util.app.AppInfo;
import ru.ralvodex.dallavik.data.network.servers.SmartKitApiGate;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Wires ShopsRepositoryImpl with its 2 constructor dependencies from the caller's scope. A new
 * instance is returned per call.
 */
public final class ShopsRepositoryImpl__Factory implements Factory<ShopsRepositoryImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public ShopsRepositoryImpl createInstance(Scope scope) {
    // getTargetScope gives back the passed scope, so the requesting scope serves both lookups.
    Scope targetScope = getTargetScope(scope);
    SmartKitApiGate smartKitApiGate = (SmartKitApiGate) targetScope.getInstance(SmartKitApiGate.class);
    AppInfo appInfo = (AppInfo) targetScope.getInstance(AppInfo.class);
    return new ShopsRepositoryImpl(smartKitApiGate, appInfo);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * No scope annotation: the repository can be made in whichever scope asks.
   */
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

  /**
   * False, so no instance is cached.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
