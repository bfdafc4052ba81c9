/*
 * Supplies ScanGoPriceControllerRepositoryImpl instances to Toothpick, with ScanGoApi as the only
 * constructor argument. The request scope is used as it is, since getTargetScope hands back its
 * argument, and ScanGoApi is fetched from it before the constructor runs. Every flag method
 * answers false, so nothing here asks the injector to bind the class to a scope, cache it as a
 * singleton or release it.
 */
package com.selsalix.repository_scan_and_go.price_controller;

import ru.ralvodex.dallavik.data.network.api.ScanGoApi;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ScanGoPriceControllerRepositoryImpl__Factory implements Factory<ScanGoPriceControllerRepositoryImpl> {
  @Override
  @SuppressWarnings({"ReferenceEquality", "unchecked", "deprecation"})
  public ScanGoPriceControllerRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ScanGoApi daggerParam_COM_SELSALIX_REPOSITORY_SCAN_AND_GO_PRICE_CONTROLLER_SCANGOPRICECONTROLLERREPOSITORY_API_1 = targetScope.getInstance(ScanGoApi.class);
    return new ScanGoPriceControllerRepositoryImpl(
        daggerParam_COM_SELSALIX_REPOSITORY_SCAN_AND_GO_PRICE_CONTROLLER_SCANGOPRICECONTROLLERREPOSITORY_API_1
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
    // Returning the argument means the repository is built in whichever scope asked for it, not in
    // some annotated parent scope.
    return scope;
  }
}
