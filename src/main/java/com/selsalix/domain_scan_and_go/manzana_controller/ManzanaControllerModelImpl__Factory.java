/*
 * A Toothpick factory that creates a ManzanaControllerModelImpl from a ManzanaControllerRepository
 * and AppSchedulers, both looked up in the scope passed to createInstance. The annotation queries
 * all return false, which marks the type as unscoped and not a singleton.
 */
package com.selsalix.domain_scan_and_go.manzana_controller;

import ru.ralvodex.base.core.util.AppSchedulers;

import toothpick.Factory;
import toothpick.Scope;

public final class ManzanaControllerModelImpl__Factory implements Factory<ManzanaControllerModelImpl> {
  @Override
  public ManzanaControllerModelImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ManzanaControllerRepository manzanaControllerInteractor = targetScope.getInstance(ManzanaControllerRepository.class);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    // The arguments follow the constructor's order, with the repository before the schedulers. The
    // other model factories here put the schedulers first.
    return new ManzanaControllerModelImpl(manzanaControllerInteractor, appSchedulers);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
