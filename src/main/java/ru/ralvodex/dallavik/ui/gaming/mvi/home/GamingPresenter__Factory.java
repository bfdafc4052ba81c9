/*
 * Builds a GamingPresenter for Toothpick by resolving its six collaborators from the scope passed
 * in, creating a new presenter on every createInstance call. The flag methods report that no
 * singleton, scope or releasable annotation applies to the presenter.
 */
package ru.ralvodex.dallavik.ui.gaming.mvi.home;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.domain.gaming.ModelGaming;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

public final class GamingPresenter__Factory implements Factory<GamingPresenter> {

  @Override
  public GamingPresenter createInstance(Scope scope) {
    // The target scope is the caller's scope unchanged, so the collaborators come from whichever
    // scope asked for the presenter.
    Scope targetScope = getTargetScope(scope);
    // The argument order has to match the parameter order of GamingPresenter's constructor.
    return new GamingPresenter(targetScope.getInstance(AppSchedulers.class), targetScope.getInstance(ResourceReader.class), targetScope.getInstance(ModelGaming.class), targetScope.getInstance(Router.class), targetScope.getInstance(AnalyticsService.class), targetScope.getInstance(DeeplinksModel.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    // Every annotation flag is false, so the container is given no scope or singleton rule for
    // this type.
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
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
