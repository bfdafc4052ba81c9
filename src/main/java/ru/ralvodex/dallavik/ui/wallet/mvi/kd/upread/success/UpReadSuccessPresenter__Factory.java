/*
 * Builds an UpReadSuccessPresenter for Toothpick: createInstance resolves the scheduler, router
 * and dynamic resource reader from the scope and passes them to the constructor. The
 * has*Annotation methods all return false, so the factory declares no singleton, scope or
 * releasable marking, and createInstance constructs a new presenter on every call.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.success;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class UpReadSuccessPresenter__Factory implements Factory<UpReadSuccessPresenter> {
  @Override
  public UpReadSuccessPresenter createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so all three lookups run against the scope
    // that was passed in.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    Router router = targetScope.getInstance(Router.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    return new UpReadSuccessPresenter(appSchedulers, router, dynamicResourceReader);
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
