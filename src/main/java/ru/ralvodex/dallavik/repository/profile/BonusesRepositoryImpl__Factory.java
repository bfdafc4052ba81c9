/*
 * Supplies BonusesRepositoryImpl to Toothpick, built around the single MiddlewareServer that the
 * requesting scope resolves. The flag methods all return false, so no singleton or scope rule is
 * declared.
 */
package ru.ralvodex.dallavik.repository.profile;

import ru.ralvodex.dallavik.data.network.servers.MiddlewareServer;

import toothpick.Factory;
import toothpick.Scope;

public final class BonusesRepositoryImpl__Factory implements Factory<BonusesRepositoryImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public BonusesRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // A missing MiddlewareServer binding in the scope chain makes this call fail, and no
    // repository is created.
    MiddlewareServer middlewareServer = (MiddlewareServer) targetScope.getInstance(MiddlewareServer.class);
    return new BonusesRepositoryImpl(middlewareServer);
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
