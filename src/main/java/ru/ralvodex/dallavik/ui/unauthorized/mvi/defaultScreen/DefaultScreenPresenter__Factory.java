/*
 * Creates a DefaultScreenPresenter for Toothpick, using the AppSchedulers instance taken from the
 * scope passed in. That scope is used as is, and all five annotation queries answer false. No
 * scoping, singleton or releasable handling applies to what it builds.
 */
package ru.ralvodex.dallavik.ui.unauthorized.mvi.defaultScreen;

import ru.ralvodex.base.core.util.AppSchedulers;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultScreenPresenter__Factory implements Factory<DefaultScreenPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public DefaultScreenPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // A missing AppSchedulers binding makes getInstance fail, and in that case no presenter is
    // created.
    AppSchedulers appSchedulers = (AppSchedulers) targetScope.getInstance(AppSchedulers.class);
    return new DefaultScreenPresenter(appSchedulers);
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
