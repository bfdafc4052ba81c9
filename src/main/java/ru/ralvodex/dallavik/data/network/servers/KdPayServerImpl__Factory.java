/*
 * Wires KdPayServerImpl together for Toothpick: createInstance resolves six collaborators from the
 * requesting scope, namely the KdPay and SmartKit APIs, both session stores, the schedulers and
 * app info, and passes them to the constructor. With every annotation flag false, the server is
 * built in the caller's scope and is not held as a singleton.
 */
package ru.ralvodex.dallavik.data.network.servers;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.app.AppInfo;
import ru.ralvodex.dallavik.data.network.api.KdPayApi;
import ru.ralvodex.dallavik.data.network.api.SmartKitApi;
import ru.ralvodex.dallavik.data.storage.persistence.SessionPersistence;
import ru.ralvodex.dallavik.data.storage.persistence.SmartKitSessionPersistence;

import toothpick.Factory;
import toothpick.Scope;

public final class KdPayServerImpl__Factory implements Factory<KdPayServerImpl> {
  @Override
  public KdPayServerImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    KdPayApi kdPay = targetScope.getInstance(KdPayApi.class);
    SmartKitApi smartKit = targetScope.getInstance(SmartKitApi.class);
    SmartKitSessionPersistence smartKitSession = targetScope.getInstance(SmartKitSessionPersistence.class);
    AppSchedulers schedulers = targetScope.getInstance(AppSchedulers.class);
    AppInfo appInfo = targetScope.getInstance(AppInfo.class);
    SessionPersistence session = targetScope.getInstance(SessionPersistence.class);
    // Arguments are positional, so a new or reordered constructor parameter needs a matching
    // lookup above and the same slot in this call.
    return new KdPayServerImpl(kdPay, smartKit, smartKitSession, schedulers, appInfo, session);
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
