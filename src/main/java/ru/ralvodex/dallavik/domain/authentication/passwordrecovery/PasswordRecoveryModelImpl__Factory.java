/*
 * Toothpick factory that builds PasswordRecoveryModelImpl from an AuthenticationRepository and
 * AppSchedulers, both looked up in the caller's scope. Every annotation flag is false, so nothing
 * is cached and each createInstance call returns a new model.
 */
package ru.ralvodex.dallavik.domain.authentication.passwordrecovery;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.dallavik.repository.authentication.AuthenticationRepository;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Wires PasswordRecoveryModelImpl with its 2 constructor dependencies from the caller's scope. A
 * new instance is returned per call.
 */
public final class PasswordRecoveryModelImpl__Factory implements Factory<PasswordRecoveryModelImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public PasswordRecoveryModelImpl createInstance(Scope scope) {
    // getTargetScope returns its argument, so both lookups run in the scope that was passed in.
    Scope targetScope = getTargetScope(scope);
    AuthenticationRepository authenticationRepository = (AuthenticationRepository) targetScope.getInstance(AuthenticationRepository.class);
    AppSchedulers schedulers = (AppSchedulers) targetScope.getInstance(AppSchedulers.class);
    // The repository comes first and the schedulers second, in the constructor's parameter order.
    return new PasswordRecoveryModelImpl(authenticationRepository, schedulers);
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
