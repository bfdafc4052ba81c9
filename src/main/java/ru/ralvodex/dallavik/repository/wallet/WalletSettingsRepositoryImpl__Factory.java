/*
 * Creates the wallet settings repository from nine collaborators fetched one by one from the scope
 * it is handed. They are the WalletRx client, the schedulers, the SmartKit API gate, the
 * WalletNeedUpdatePersistence, VersionInfoPersistence, WalletInfoPersistence and
 * WalletPhonePersistence stores, the app info and the AppDatabase. The order of lookups follows
 * the constructor's parameters, and if any lookup throws, no repository is created. Every
 * annotation query answers false and getTargetScope hands back its argument. Resolution therefore
 * starts from the caller's scope, and the factory retains nothing between calls.
 */
package ru.ralvodex.dallavik.repository.wallet;

import com.galnedex.wallet.rx.WalletRx;

import db.AppDatabase;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.app.AppInfo;
import ru.ralvodex.dallavik.data.network.servers.SmartKitApiGate;
import ru.ralvodex.dallavik.data.storage.persistence.VersionInfoPersistence;
import ru.ralvodex.dallavik.data.storage.persistence.WalletInfoPersistence;
import ru.ralvodex.dallavik.data.storage.persistence.WalletNeedUpdatePersistence;
import ru.ralvodex.dallavik.data.storage.persistence.WalletPhonePersistence;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Wires WalletSettingsRepositoryImpl with its 9 constructor dependencies from the caller's scope.
 * A new instance is returned per call.
 */
public final class WalletSettingsRepositoryImpl__Factory implements Factory<WalletSettingsRepositoryImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public WalletSettingsRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    WalletRx wallet = (WalletRx) targetScope.getInstance(WalletRx.class);
    AppSchedulers appSchedulers = (AppSchedulers) targetScope.getInstance(AppSchedulers.class);
    SmartKitApiGate smartKitApiGate = (SmartKitApiGate) targetScope.getInstance(SmartKitApiGate.class);
    WalletNeedUpdatePersistence walletNeedUpdatePersistence = (WalletNeedUpdatePersistence) targetScope.getInstance(WalletNeedUpdatePersistence.class);
    VersionInfoPersistence versionInfoPersistence = (VersionInfoPersistence) targetScope.getInstance(VersionInfoPersistence.class);
    AppInfo appInfo = (AppInfo) targetScope.getInstance(AppInfo.class);
    WalletInfoPersistence walletInfoPersistence = (WalletInfoPersistence) targetScope.getInstance(WalletInfoPersistence.class);
    WalletPhonePersistence walletPhonePersistence = (WalletPhonePersistence) targetScope.getInstance(WalletPhonePersistence.class);
    AppDatabase appDatabase = (AppDatabase) targetScope.getInstance(AppDatabase.class);
    // The nine arguments follow the constructor's parameter order. A new or moved parameter there
    // needs a matching lookup above and the same position in this call.
    return new WalletSettingsRepositoryImpl(wallet, appSchedulers, smartKitApiGate, walletNeedUpdatePersistence, versionInfoPersistence, appInfo, walletInfoPersistence, walletPhonePersistence, appDatabase);
  }

  /**
   * Returning the given scope means lookups resolve wherever the caller injects.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * False here and in the four checks below means Toothpick treats the class as unannotated, so no
   * singleton or release handling is layered on by this factory.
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
