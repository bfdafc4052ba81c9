/*
 * Lets Toothpick build LaunchModelImpl by pulling its five collaborators from the requesting
 * scope: a launch repository, app and device info, install-referrer persistence and schedulers.
 * These are passed to the constructor. Every annotation flag is false and getTargetScope returns
 * its input, so lookups run in the caller's scope and each call creates a new model.
 */
package ru.ralvodex.dallavik.domain.launch;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.app.AppInfo;
import ru.ralvodex.base.domain.core.util.device.DeviceInfo;
import ru.ralvodex.dallavik.data.storage.persistence.InstallReferrerPersistence;
import ru.ralvodex.dallavik.repository.launch.LaunchRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unused")
public final class LaunchModelImpl__Factory implements Factory<LaunchModelImpl> {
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
  public LaunchModelImpl createInstance(Scope scope) {
    // Each dependency is resolved in the same scope that asked for the model. If any lookup
    // throws, the constructor is never reached and no partial model escapes.
    Scope targetScope = getTargetScope(scope);
    LaunchRepository launchRepository = targetScope.getInstance(LaunchRepository.class);
    AppInfo appInfo = targetScope.getInstance(AppInfo.class);
    DeviceInfo deviceInfo = targetScope.getInstance(DeviceInfo.class);
    InstallReferrerPersistence persistence = targetScope.getInstance(InstallReferrerPersistence.class);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    LaunchModelImpl launchModelImpl = new LaunchModelImpl(launchRepository, appInfo, deviceInfo, persistence, appSchedulers);
    return launchModelImpl;
  }
}
