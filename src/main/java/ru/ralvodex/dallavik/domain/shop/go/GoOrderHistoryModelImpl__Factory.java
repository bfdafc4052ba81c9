/*
 * Gives Toothpick a way to build GoOrderHistoryModelImpl: createInstance pulls the scheduler
 * helper and the go-order repository from the scope it is handed and passes them, in constructor
 * order, to a new instance.
 */
package ru.ralvodex.dallavik.domain.shop.go;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.dallavik.repository.shop.GoOrderRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class GoOrderHistoryModelImpl__Factory implements Factory<GoOrderHistoryModelImpl> {
  @Override
  public GoOrderHistoryModelImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    GoOrderRepository goOrderRepository = targetScope.getInstance(GoOrderRepository.class);
    return new GoOrderHistoryModelImpl(appSchedulers, goOrderRepository);
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // Returning false lets Toothpick build a new GoOrderHistoryModelImpl on each request rather
    // than reusing one for the scope's lifetime.
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
