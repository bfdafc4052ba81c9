/*
 * Builds an OtpPasswordRecoveryDelegate for Toothpick by resolving its single
 * PasswordRecoveryModel dependency from the given scope. The annotation flags all report false, so
 * the delegate is not tied to a particular scope.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.otp.delegate;

import ru.ralvodex.dallavik.domain.authentication.passwordrecovery.PasswordRecoveryModel;

import toothpick.Factory;
import toothpick.Scope;

public final class OtpPasswordRecoveryDelegate__Factory implements Factory<OtpPasswordRecoveryDelegate> {

  @Override
  public OtpPasswordRecoveryDelegate createInstance(Scope scope) {
    // The target scope is the one passed in, so the model must be resolvable from the requesting
    // scope.
    Scope targetScope = getTargetScope(scope);
    PasswordRecoveryModel passwordRecoveryModel = targetScope.getInstance(PasswordRecoveryModel.class);
    return new OtpPasswordRecoveryDelegate(passwordRecoveryModel);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    // Returning false for every flag tells Toothpick that none of the releasable, singleton or
    // scope annotations apply.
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
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
