/*
 * Builds an OtpRegistrationDelegate for Toothpick from the RegistrationModel found in the given
 * scope. All annotation flags report false, so the delegate is not tied to a particular scope.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.otp.delegate;

import ru.ralvodex.dallavik.domain.authentication.registration.RegistrationModel;

import toothpick.Factory;
import toothpick.Scope;

public final class OtpRegistrationDelegate__Factory implements Factory<OtpRegistrationDelegate> {

  @Override
  public OtpRegistrationDelegate createInstance(Scope scope) {
    // The lookup runs against the caller's own scope, since getTargetScope hands it back
    // unchanged.
    Scope targetScope = getTargetScope(scope);
    RegistrationModel registrationModel = targetScope.getInstance(RegistrationModel.class);
    return new OtpRegistrationDelegate(registrationModel);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    // None of the releasable, singleton or scope annotations apply to this delegate, so every flag
    // returns false.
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
