/*
 * Builds a SuccessPresenter for Toothpick. createInstance asks getTargetScope for the scope, which
 * is simply the one passed in, then resolves AppSchedulers and DynamicResourceReader from it and
 * hands them to the constructor in that order. Every has* flag returns false, so the presenter
 * carries no scope, singleton or releasable marking.
 */
package ru.ralvodex.dallavik.ui.help.mvi.success;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;

import toothpick.Factory;
import toothpick.Scope;

public final class SuccessPresenter__Factory implements Factory<SuccessPresenter> {
  @Override
  public SuccessPresenter createInstance(Scope scope) {
    // Both lookups below run against this scope, so changing getTargetScope changes where the
    // dependencies come from.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    return new SuccessPresenter(appSchedulers, dynamicResourceReader );
  }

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
  public boolean hasProvidesReleasableAnnotation() {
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
}
