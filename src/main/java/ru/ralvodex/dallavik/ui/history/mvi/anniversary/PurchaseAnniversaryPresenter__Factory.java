/*
 * Builds a PurchaseAnniversaryPresenter for Toothpick. It resolves AppSchedulers, HistoryModel,
 * DeeplinksModel, ResourceReader and Router from the scope and passes them to the constructor in
 * that order. getTargetScope returns the incoming scope unchanged. Every has* flag returns false,
 * so the presenter carries no scope, singleton or releasable marking.
 */
package ru.ralvodex.dallavik.ui.history.mvi.anniversary;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.domain.history.HistoryModel;

import toothpick.Factory;
import toothpick.Scope;

public final class PurchaseAnniversaryPresenter__Factory implements Factory<PurchaseAnniversaryPresenter> {
  @Override
  public PurchaseAnniversaryPresenter createInstance(Scope scope) {
    // All five lookups use the scope returned here, so each type must be obtainable from that
    // scope when the presenter is requested.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    HistoryModel historyModel = targetScope.getInstance(HistoryModel.class);
    DeeplinksModel deeplinksModel = targetScope.getInstance(DeeplinksModel.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    Router router = targetScope.getInstance(Router.class);
    // The arguments follow the constructor's parameter order. Since all five types are distinct, a
    // reordering would fail to compile rather than silently swap values.
    return new PurchaseAnniversaryPresenter(appSchedulers, historyModel, deeplinksModel, resourceReader, router );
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
