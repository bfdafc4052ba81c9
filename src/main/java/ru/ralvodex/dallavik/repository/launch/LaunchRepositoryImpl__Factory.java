/*
 * Assembles LaunchRepositoryImpl for Toothpick from thirteen dependencies taken from the
 * requesting scope: schedulers, four server or gate types plus a SmartKitApi, four persistence
 * stores, app configuration and info, and a WalletRx. createInstance resolves them one by one in
 * constructor order and only then calls the constructor, so a missing binding stops creation
 * before any instance exists. The target scope is the caller's own, and all five flag methods
 * return false, so the factory adds no caching or release behaviour.
 */
package ru.ralvodex.dallavik.repository.launch;

import com.galnedex.wallet.rx.WalletRx;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.app.AppInfo;
import ru.ralvodex.base.domain.core.util.config.ConfigApp;
import ru.ralvodex.dallavik.data.messaging.MessagingTokenPersistence;
import ru.ralvodex.dallavik.data.network.api.SmartKitApi;
import ru.ralvodex.dallavik.data.network.servers.KdPayServer;
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServer;
import ru.ralvodex.dallavik.data.network.servers.SmartKitApiGate;
import ru.ralvodex.dallavik.data.network.servers.SparApiGate;
import ru.ralvodex.dallavik.data.storage.persistence.InstallReferrerPersistence;
import ru.ralvodex.dallavik.data.storage.persistence.LaunchPersistence;
import ru.ralvodex.dallavik.data.storage.persistence.account.AccountPersistence;

import toothpick.Factory;
import toothpick.Scope;

public final class LaunchRepositoryImpl__Factory implements Factory<LaunchRepositoryImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public LaunchRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = (AppSchedulers) targetScope.getInstance(AppSchedulers.class);
    MiddlewareServer middlewareServer = (MiddlewareServer) targetScope.getInstance(MiddlewareServer.class);
    KdPayServer kdPayServer = (KdPayServer) targetScope.getInstance(KdPayServer.class);
    SparApiGate sparApiGate = (SparApiGate) targetScope.getInstance(SparApiGate.class);
    SmartKitApiGate smartKitApiGate = (SmartKitApiGate) targetScope.getInstance(SmartKitApiGate.class);
    // SmartKitApi and SmartKitApiGate are separate bindings, and both must be present in the scope
    // chain.
    SmartKitApi smartKitApi = (SmartKitApi) targetScope.getInstance(SmartKitApi.class);
    LaunchPersistence persistence = (LaunchPersistence) targetScope.getInstance(LaunchPersistence.class);
    AccountPersistence accountPersistence = (AccountPersistence) targetScope.getInstance(AccountPersistence.class);
    MessagingTokenPersistence messagingTokenPersistence = (MessagingTokenPersistence) targetScope.getInstance(MessagingTokenPersistence.class);
    InstallReferrerPersistence installReferrerPersistence = (InstallReferrerPersistence) targetScope.getInstance(InstallReferrerPersistence.class);
    ConfigApp configApp = (ConfigApp) targetScope.getInstance(ConfigApp.class);
    AppInfo appInfo = (AppInfo) targetScope.getInstance(AppInfo.class);
    WalletRx walletRx = (WalletRx) targetScope.getInstance(WalletRx.class);
    // Argument order mirrors the constructor. Each of the thirteen arguments has a distinct type,
    // so a reordering here would be caught at compile time.
    return new LaunchRepositoryImpl(appSchedulers, middlewareServer, kdPayServer, sparApiGate, smartKitApiGate, smartKitApi, persistence, accountPersistence, messagingTokenPersistence, installReferrerPersistence, configApp, appInfo, walletRx);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Keeping the caller's scope means the new repository belongs to the same scope its
    // dependencies were resolved from.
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
