/*
 * Supplies RProcModelImpl to Toothpick by resolving schedulers, the profile and RProc
 * repositories, and app and device info from the given scope. They are handed to the constructor
 * in that order. No scope or singleton flag is set, so nothing is cached here and each request
 * produces a distinct instance.
 */
package ru.ralvodex.dallavik.domain.main;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.app.AppInfo;
import ru.ralvodex.base.domain.core.util.device.DeviceInfo;
import ru.ralvodex.dallavik.repository.main.RProcRepository;
import ru.ralvodex.dallavik.repository.profile.ProfileRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unused")
public final class RProcModelImpl__Factory implements Factory<RProcModelImpl> {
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
  public RProcModelImpl createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so the caller's scope, along with whatever it
    // inherits, decides which bindings satisfy the five lookups.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    ProfileRepository profileRepository = targetScope.getInstance(ProfileRepository.class);
    RProcRepository rProcRepository = targetScope.getInstance(RProcRepository.class);
    AppInfo appInfo = targetScope.getInstance(AppInfo.class);
    DeviceInfo deviceInfo = targetScope.getInstance(DeviceInfo.class);
    RProcModelImpl rProcModelImpl = new RProcModelImpl(appSchedulers, profileRepository, rProcRepository, appInfo, deviceInfo);
    return rProcModelImpl;
  }
}
