/*
 * Builds InformationPresenter for the Toothpick injector by resolving each of its seven
 * constructor dependencies from the requesting scope. The remaining overrides report that the
 * presenter has no scope, singleton or releasable annotation, so the factory binds no instance to
 * any particular scope.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.information;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.domain.wallet.WalletModel;

import toothpick.Factory;
import toothpick.Scope;

// Toothpick factory that creates InformationPresenter from the scope's instances
public final class InformationPresenter__Factory implements Factory<InformationPresenter> {
  @Override
  public InformationPresenter createInstance(Scope scope) {
    // Dependencies come from whatever scope is returned here, which is the caller's own scope.
    Scope targetScope = getTargetScope(scope);
    // Argument order must match the presenter's constructor. WalletModel is resolved from its
    // binding named "interceptor", and the screen's Params must already be bound in this scope or
    // the lookup fails.
    return new InformationPresenter(targetScope.getInstance(AppSchedulers.class),targetScope.getInstance(Router.class),targetScope.getInstance(WalletModel.class, "interceptor"),targetScope.getInstance(ResourceReader.class),targetScope.getInstance(DynamicResourceReader.class),targetScope.getInstance(DeeplinksModel.class),targetScope.getInstance(InformationScreen.Params.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every flag below is false, so Toothpick receives no scoping or caching hints from this
   * factory.
   */
  @Override
  public boolean hasProvidesSingletonAnnotation() {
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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
