/*
 * Assembles MiddlewareServerImpl for Toothpick from eight scope bindings: the middleware and
 * SmartKit APIs, the session, SmartKit session and installation-id stores, device info, app info
 * and schedulers. createInstance resolves each from the caller's scope in turn and passes them
 * positionally to the constructor. All annotation flags are false, so Toothpick neither pins the
 * object to a named scope nor keeps it as a singleton.
 */
package ru.ralvodex.dallavik.data.network.servers;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.app.AppInfo;
import ru.ralvodex.base.domain.core.util.device.DeviceInfo;
import ru.ralvodex.dallavik.data.network.api.MiddlewareApi;
import ru.ralvodex.dallavik.data.network.api.SmartKitApi;
import ru.ralvodex.dallavik.data.storage.persistence.AppInstallationIdPersistence;
import ru.ralvodex.dallavik.data.storage.persistence.SessionPersistence;
import ru.ralvodex.dallavik.data.storage.persistence.SmartKitSessionPersistence;

import toothpick.Factory;
import toothpick.Scope;

public final class MiddlewareServerImpl__Factory implements Factory<MiddlewareServerImpl> {
  @Override
  public MiddlewareServerImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The local is named mvpApi although its type is MiddlewareApi; it fills the first constructor
    // slot.
    MiddlewareApi mvpApi = targetScope.getInstance(MiddlewareApi.class);
    SmartKitApi smartKitApi = targetScope.getInstance(SmartKitApi.class);
    SessionPersistence sessionPersistence = targetScope.getInstance(SessionPersistence.class);
    SmartKitSessionPersistence smartKitSessionPersistence = targetScope.getInstance(SmartKitSessionPersistence.class);
    AppInstallationIdPersistence installationIdPersistence = targetScope.getInstance(AppInstallationIdPersistence.class);
    DeviceInfo deviceInfo = targetScope.getInstance(DeviceInfo.class);
    AppInfo appInfo = targetScope.getInstance(AppInfo.class);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    // Argument order must track the constructor exactly; any added dependency needs both a lookup
    // above and its own position here.
    return new MiddlewareServerImpl(mvpApi, smartKitApi, sessionPersistence, smartKitSessionPersistence, installationIdPersistence, deviceInfo, appInfo, appSchedulers);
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
