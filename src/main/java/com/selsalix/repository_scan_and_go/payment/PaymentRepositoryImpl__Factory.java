/*
 * Builds a PaymentRepositoryImpl for the Toothpick injector, taking its one ScanGoApi dependency
 * from the scope that requests it. createInstance first gets the target scope from getTargetScope,
 * which returns the given scope unchanged. It then looks up ScanGoApi there and passes it to the
 * constructor. The five flag methods all return false, so the class has no scope, singleton or
 * releasable marking, and the factory does not ask the injector to keep the result as a shared
 * instance.
 */
package com.selsalix.repository_scan_and_go.payment;

import ru.ralvodex.dallavik.data.network.api.ScanGoApi;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class PaymentRepositoryImpl__Factory implements Factory<PaymentRepositoryImpl> {
  @Override
  @SuppressWarnings({"ReferenceEquality", "unchecked", "deprecation"})
  public PaymentRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // If no ScanGoApi can be resolved from this scope, the lookup fails and no repository is
    // built.
    ScanGoApi daggerParam_COM_SELSALIX_REPOSITORY_SCAN_AND_GO_PAYMENT_PAYMENTREPOSITORYIMPL_API_1 = targetScope.getInstance(ScanGoApi.class);
    return new PaymentRepositoryImpl(
        daggerParam_COM_SELSALIX_REPOSITORY_SCAN_AND_GO_PAYMENT_PAYMENTREPOSITORYIMPL_API_1
    );
  }

  @Override
  @SuppressWarnings({"ReferenceEquality", "unchecked", "deprecation"})
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  @SuppressWarnings({"ReferenceEquality", "unchecked", "deprecation"})
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  @SuppressWarnings({"ReferenceEquality", "unchecked", "deprecation"})
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  @SuppressWarnings({"ReferenceEquality", "unchecked", "deprecation"})
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  @SuppressWarnings({"ReferenceEquality", "unchecked", "deprecation"})
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  @SuppressWarnings({"ReferenceEquality", "unchecked", "deprecation"})
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
