/*
 * Creates ManzanaRepositoryImpl for Toothpick with the ScanGoApi network interface taken from the
 * requesting scope.
 */
package com.selsalix.repository_scan_and_go.manzana_controller;

import toothpick.Factory;
import toothpick.Scope;

public final class ManzanaRepositoryImpl__Factory implements Factory<ManzanaRepositoryImpl> {
  @Override
  public ManzanaRepositoryImpl createInstance(Scope scope) {
    // This repository depends on ScanGoApi, a separate binding from the SAGApi that the shop and
    // product repositories take.
    Scope targetScope = getTargetScope(scope);
    ru.ralvodex.dallavik.data.network.api.ScanGoApi param1 = targetScope.getInstance(ru.ralvodex.dallavik.data.network.api.ScanGoApi.class);
    return new ManzanaRepositoryImpl(param1);
  }

  /**
   * With every flag false, the repository carries no scope or singleton marking and is not
   * releasable.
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
