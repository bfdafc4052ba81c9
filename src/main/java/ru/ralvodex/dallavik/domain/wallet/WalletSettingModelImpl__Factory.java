/*
 * Builds WalletSettingModelImpl in the scope it is given. createInstance obtains that scope via
 * getTargetScope, looks up the schedulers, the wallet settings repository, the device info and the
 * app info by type, and passes all four to the constructor. Every flag method answers false, so
 * the container sees no scope, singleton or releasable annotation.
 */
package ru.ralvodex.dallavik.domain.wallet;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.app.AppInfo;
import ru.ralvodex.base.domain.core.util.device.DeviceInfo;
import ru.ralvodex.dallavik.repository.wallet.WalletSettingsRepository;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Wires WalletSettingModelImpl with its 4 constructor dependencies from the caller's scope. A new
 * instance is returned per call.
 */
public final class WalletSettingModelImpl__Factory implements Factory<WalletSettingModelImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public WalletSettingModelImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers schedulers = (AppSchedulers) targetScope.getInstance(AppSchedulers.class);
    WalletSettingsRepository repository = (WalletSettingsRepository) targetScope.getInstance(WalletSettingsRepository.class);
    DeviceInfo deviceInfo = (DeviceInfo) targetScope.getInstance(DeviceInfo.class);
    // AppInfo and DeviceInfo are separate types, each needing its own binding in the scope.
    AppInfo appInfo = (AppInfo) targetScope.getInstance(AppInfo.class);
    return new WalletSettingModelImpl(schedulers, repository, deviceInfo, appInfo);
  }

  /**
   * Returning the given scope means lookups resolve wherever the caller injects.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Fixed answers, independent of the scope passed to createInstance.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
