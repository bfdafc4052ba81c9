/*
 * Builds the user-state repository from the Spar and SmartKit API gates, the user-state store and
 * the app info, looked up in that order in the scope it receives. The factory reports no singleton
 * or scope annotation, so by itself it would build a new repository per request.
 * RepositoriesUserStateBindings binds UserStateRepository to this implementation with singleton(),
 * and that binding is where the single shared instance comes from.
 */
package ru.ralvodex.dallavik.repository.userstate;

import ru.ralvodex.base.domain.core.util.app.AppInfo;
import ru.ralvodex.dallavik.data.network.servers.SmartKitApiGate;
import ru.ralvodex.dallavik.data.network.servers.SparApiGate;
import ru.ralvodex.dallavik.data.storage.persistence.UserStatePersistence;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Wires UserStateRepositoryImpl with the two API gates, the user-state store and the app info from
 * the caller's scope.
 */
public final class UserStateRepositoryImpl__Factory implements Factory<UserStateRepositoryImpl> {
  @Override
  public UserStateRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SparApiGate sparApiGate = (SparApiGate) targetScope.getInstance(SparApiGate.class);
    SmartKitApiGate smartKitApiGate = (SmartKitApiGate) targetScope.getInstance(SmartKitApiGate.class);
    UserStatePersistence userStatePersistence = (UserStatePersistence) targetScope.getInstance(UserStatePersistence.class);
    AppInfo appInfo = (AppInfo) targetScope.getInstance(AppInfo.class);
    return new UserStateRepositoryImpl(sparApiGate, smartKitApiGate, userStatePersistence, appInfo);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the given scope means the four lookups resolve from wherever the injection starts.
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
