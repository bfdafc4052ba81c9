/*
 * Supplies UserMajorityRepositoryImpl to Toothpick, fetching its single dependency, the user
 * majority persistence, from the scope and passing it to the constructor.
 */
package ru.ralvodex.dallavik.repository.usermajority;

import ru.ralvodex.dallavik.data.storage.persistence.UserMajorityPersistence;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Wires UserMajorityRepositoryImpl with its dependency from the caller's scope. A new instance is
 * returned per call.
 */
public final class UserMajorityRepositoryImpl__Factory implements Factory<UserMajorityRepositoryImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public UserMajorityRepositoryImpl createInstance(Scope scope) {
    // The persistence is resolved in the requesting scope, since getTargetScope returns that
    // scope.
    Scope targetScope = getTargetScope(scope);
    UserMajorityPersistence userMajorityPersistence = (UserMajorityPersistence) targetScope.getInstance(UserMajorityPersistence.class);
    return new UserMajorityRepositoryImpl(userMajorityPersistence);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five annotation checks return false, so Toothpick applies no scope, no release handling
   * and no caching to this repository.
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
