/*
 * Builds a StubPresenter for Toothpick by taking AppSchedulers and then DeeplinksModel from the
 * scope it is given. getTargetScope hands back that same scope, and every has*Annotation method
 * returns false. As a result, the factory ties what it builds to no scope and marks it neither
 * singleton nor releasable.
 */
package ru.ralvodex.dallavik.ui.stub.mvi.stub;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;

import toothpick.Factory;
import toothpick.Scope;

public final class StubPresenter__Factory implements Factory<StubPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public StubPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // If the scope cannot supply a binding, getInstance fails and no presenter is built; the casts
    // only restate the requested class.
    AppSchedulers appSchedulers = (AppSchedulers) targetScope.getInstance(AppSchedulers.class);
    DeeplinksModel deeplinksModel = (DeeplinksModel) targetScope.getInstance(DeeplinksModel.class);
    return new StubPresenter(appSchedulers, deeplinksModel);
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
