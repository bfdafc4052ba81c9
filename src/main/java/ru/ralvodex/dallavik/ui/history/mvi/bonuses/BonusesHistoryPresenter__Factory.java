/*
 * A Toothpick factory that builds BonusesHistoryPresenter by taking six dependencies from the
 * scope it is given and passing them to the constructor. getTargetScope returns that same scope,
 * so no other scope is looked up. Every annotation flag is false, which marks the binding as
 * unscoped and not singleton, so Toothpick does not keep the presenter between injections.
 */
package ru.ralvodex.dallavik.ui.history.mvi.bonuses;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.domain.history.HistoryModel;

import toothpick.Factory;
import toothpick.Scope;

public final class BonusesHistoryPresenter__Factory implements Factory<BonusesHistoryPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public BonusesHistoryPresenter createInstance(Scope scope) {
    // All dependencies are resolved in the scope the caller passed in.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    HistoryModel historyModel = targetScope.getInstance(HistoryModel.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    Router router = targetScope.getInstance(Router.class);
    DeeplinksModel deeplinksModel = targetScope.getInstance(DeeplinksModel.class);
    // The argument order must match the presenter constructor's parameter order.
    return new BonusesHistoryPresenter(appSchedulers, historyModel, resourceReader, dynamicResourceReader, router, deeplinksModel);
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}
