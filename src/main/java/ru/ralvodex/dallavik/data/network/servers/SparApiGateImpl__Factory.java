/*
 * Builds SparApiGateImpl for Toothpick from the SparApi and SessionPersistence bound in the
 * requesting scope; the annotation flags are all false, so a new gate is created on each request
 * through this factory rather than cached.
 */
package ru.ralvodex.dallavik.data.network.servers;

import ru.ralvodex.dallavik.data.network.api.SparApi;
import ru.ralvodex.dallavik.data.storage.persistence.SessionPersistence;

import toothpick.Factory;
import toothpick.Scope;

public final class SparApiGateImpl__Factory implements Factory<SparApiGateImpl> {
  @Override
  public SparApiGateImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SparApi sparApi = targetScope.getInstance(SparApi.class);
    SessionPersistence sessionPersistence = targetScope.getInstance(SessionPersistence.class);
    // The constructor takes the API first and the session store second, matching the lookup order
    // above.
    return new SparApiGateImpl(sparApi, sessionPersistence);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
