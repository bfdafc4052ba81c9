/*
 * Builds a BadDeeplinkPresenter for Toothpick from the AppSchedulers found in the given scope.
 * getTargetScope returns that scope unchanged, and every annotation flag is false, so the
 * presenter is neither scoped nor cached.
 */
package ru.ralvodex.dallavik.ui.authorized.mvi.baddeeplink;

import ru.ralvodex.base.core.util.AppSchedulers;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class BadDeeplinkPresenter__Factory implements Factory<BadDeeplinkPresenter> {
  @Override
  public BadDeeplinkPresenter createInstance(Scope scope) {
    // The lookup goes through targetScope, so the schedulers come from whatever scope
    // getTargetScope returns.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    return new BadDeeplinkPresenter(appSchedulers);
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
