/*
 * Assembles SharedAccountsRepositoryImpl from four collaborators looked up in the requesting
 * scope: the MiddlewareServer, the AppDatabase, AppSchedulers and an AccountPersistence. Lookups
 * run in the same order as the constructor parameters, and none uses a name qualifier.
 * getTargetScope passes the scope through unchanged and no annotation flag is true, so the
 * repository is built wherever it is requested and this factory does not cache it.
 */
package ru.ralvodex.dallavik.repository.shared.accounts;

import toothpick.Factory;
import toothpick.Scope;

public final class SharedAccountsRepositoryImpl__Factory implements Factory<ru.ralvodex.dallavik.repository.shared.accounts.SharedAccountsRepositoryImpl> {
  @Override public ru.ralvodex.dallavik.repository.shared.accounts.SharedAccountsRepositoryImpl createInstance(Scope scope) {
    // targetScope is the same object as scope. Holding it in a variable ties all four lookups to
    // whatever getTargetScope returns.
    Scope targetScope = getTargetScope(scope);
    ru.ralvodex.dallavik.data.network.servers.MiddlewareServer middlewareServer = (ru.ralvodex.dallavik.data.network.servers.MiddlewareServer) targetScope.getInstance(ru.ralvodex.dallavik.data.network.servers.MiddlewareServer.class);
    db.AppDatabase appDatabase = (db.AppDatabase) targetScope.getInstance(db.AppDatabase.class);
    ru.ralvodex.base.core.util.AppSchedulers appSchedulers = (ru.ralvodex.base.core.util.AppSchedulers) targetScope.getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
    ru.ralvodex.dallavik.data.storage.persistence.account.AccountPersistence accountPersistence = (ru.ralvodex.dallavik.data.storage.persistence.account.AccountPersistence) targetScope.getInstance(ru.ralvodex.dallavik.data.storage.persistence.account.AccountPersistence.class);
    return new ru.ralvodex.dallavik.repository.shared.accounts.SharedAccountsRepositoryImpl(middlewareServer, appDatabase, appSchedulers, accountPersistence);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
