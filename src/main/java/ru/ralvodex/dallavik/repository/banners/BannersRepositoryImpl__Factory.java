/*
 * Supplies BannersRepositoryImpl to Toothpick. It resolves the app database, the middleware server
 * and the schedulers from the scope given by getTargetScope and passes them to the constructor. No
 * singleton, scope or releasable flag is set.
 */
package ru.ralvodex.dallavik.repository.banners;

import db.AppDatabase;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServer;

import toothpick.Factory;
import toothpick.Scope;

public final class BannersRepositoryImpl__Factory implements Factory<BannersRepositoryImpl> {
  @Override
  public BannersRepositoryImpl createInstance(Scope scope) {
    // One scope lookup feeds all three dependencies, so local storage, the network source and the
    // schedulers come from the same scope.
    Scope targetScope= getTargetScope(scope);
    AppDatabase appDatabase = (AppDatabase) targetScope.getInstance(db.AppDatabase.class);
    MiddlewareServer middlewareServer = (MiddlewareServer) targetScope.getInstance(ru.ralvodex.dallavik.data.network.servers.MiddlewareServer.class);
    AppSchedulers appSchedulers = (AppSchedulers) targetScope.getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
    // All lookups finish before construction, so a throwing lookup leaves no partly built
    // repository.
    return new BannersRepositoryImpl(appDatabase, middlewareServer, appSchedulers);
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
