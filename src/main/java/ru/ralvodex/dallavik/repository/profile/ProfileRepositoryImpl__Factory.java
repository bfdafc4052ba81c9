/*
 * Assembles ProfileRepositoryImpl for Toothpick from ten collaborators resolved in the requesting
 * scope: schedulers, SparApiGate and SmartKitApiGate, card, account and messaging-token
 * persistence, MiddlewareServer, an ExternalIdManager, the app database and app info. Lookups run
 * in constructor order, and the constructor is called only after all of them succeed. The caller's
 * scope is kept as the target, and all five flags report false.
 */
package ru.ralvodex.dallavik.repository.profile;

import com.galnedex.wallet.data.manager.externalid.ExternalIdManager;

import db.AppDatabase;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.app.AppInfo;
import ru.ralvodex.dallavik.data.messaging.MessagingTokenPersistence;
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServer;
import ru.ralvodex.dallavik.data.network.servers.SmartKitApiGate;
import ru.ralvodex.dallavik.data.network.servers.SparApiGate;
import ru.ralvodex.dallavik.data.storage.persistence.CardPersistence;
import ru.ralvodex.dallavik.data.storage.persistence.account.AccountPersistence;

import toothpick.Factory;
import toothpick.Scope;

public final class ProfileRepositoryImpl__Factory implements Factory<ProfileRepositoryImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public ProfileRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers schedulers = (AppSchedulers) targetScope.getInstance(AppSchedulers.class);
    SparApiGate sparApi = (SparApiGate) targetScope.getInstance(SparApiGate.class);
    SmartKitApiGate smartKitApi = (SmartKitApiGate) targetScope.getInstance(SmartKitApiGate.class);
    CardPersistence persistence = (CardPersistence) targetScope.getInstance(CardPersistence.class);
    MiddlewareServer middleware = (MiddlewareServer) targetScope.getInstance(MiddlewareServer.class);
    // Looked up by the ExternalIdManager type, so whatever the scope binds to that type is passed
    // in.
    ExternalIdManager externalIdManager = (ExternalIdManager) targetScope.getInstance(ExternalIdManager.class);
    // This is the same AppDatabase type that HistoryRepositoryImpl__Factory requests, so both
    // repositories receive whatever instance the scope chain binds to it.
    AppDatabase db = (AppDatabase) targetScope.getInstance(AppDatabase.class);
    AppInfo appInfo = (AppInfo) targetScope.getInstance(AppInfo.class);
    AccountPersistence accountPersistence = (AccountPersistence) targetScope.getInstance(AccountPersistence.class);
    MessagingTokenPersistence messagingTokenPersistence = (MessagingTokenPersistence) targetScope.getInstance(MessagingTokenPersistence.class);
    // Here "persistence" is the CardPersistence and goes in fourth position; the account and token
    // stores come last, after appInfo.
    return new ProfileRepositoryImpl(schedulers, sparApi, smartKitApi, persistence, middleware, externalIdManager, db, appInfo, accountPersistence, messagingTokenPersistence);
  }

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
