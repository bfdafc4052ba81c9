/*
 * Assembles WalletModelImpl from seven lookups in the scope that getTargetScope returns: the
 * schedulers, the wallet and biometric repositories, the device info, the app hash generator, the
 * install referrer persistence and the messaging token persistence. Each is asked for by type
 * alone, then all are handed to the constructor in one call. The flag methods all return false, so
 * the class declares no scope, singleton or releasable annotation.
 */
package ru.ralvodex.dallavik.domain.wallet;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.app.AppHashGenerator;
import ru.ralvodex.base.domain.core.util.device.DeviceInfo;
import ru.ralvodex.dallavik.data.messaging.MessagingTokenPersistence;
import ru.ralvodex.dallavik.data.storage.persistence.InstallReferrerPersistence;
import ru.ralvodex.dallavik.repositories.biometric.BiometricRepository;
import ru.ralvodex.dallavik.repository.wallet.WalletRepository;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Wires WalletModelImpl with its 7 constructor dependencies from the caller's scope. A new
 * instance is returned per call.
 */
public final class WalletModelImpl__Factory implements Factory<WalletModelImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public WalletModelImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Lookups run top to bottom; one that throws leaves the rest unresolved and nothing built.
    AppSchedulers schedulers = (AppSchedulers) targetScope.getInstance(AppSchedulers.class);
    WalletRepository walletRepository = (WalletRepository) targetScope.getInstance(WalletRepository.class);
    BiometricRepository biometricRepository = (BiometricRepository) targetScope.getInstance(BiometricRepository.class);
    DeviceInfo deviceInfo = (DeviceInfo) targetScope.getInstance(DeviceInfo.class);
    AppHashGenerator appHashGenerator = (AppHashGenerator) targetScope.getInstance(AppHashGenerator.class);
    InstallReferrerPersistence referrerPersistence = (InstallReferrerPersistence) targetScope.getInstance(InstallReferrerPersistence.class);
    // The local name differs from the type; the value is whatever the scope binds to
    // MessagingTokenPersistence.
    MessagingTokenPersistence firebaseTokenPersistence = (MessagingTokenPersistence) targetScope.getInstance(MessagingTokenPersistence.class);
    // Seven arguments in constructor order; adding a dependency means a new lookup above and a new
    // argument here.
    return new WalletModelImpl(schedulers, walletRepository, biometricRepository, deviceInfo, appHashGenerator, referrerPersistence, firebaseTokenPersistence);
  }

  /**
   * Returning the given scope means lookups resolve wherever the caller injects.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
