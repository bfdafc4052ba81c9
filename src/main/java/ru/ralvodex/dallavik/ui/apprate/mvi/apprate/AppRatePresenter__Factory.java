/*
 * Creates an AppRatePresenter for Toothpick, resolving its six constructor dependencies
 * (schedulers, router, resource reader, deeplinks, profile and app-rate models) from the
 * requesting scope, in the constructor's argument order. All annotation flags return false, so the
 * scope treats the presenter as unscoped and each request yields a new one.
 */
package ru.ralvodex.dallavik.ui.apprate.mvi.apprate;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.apprate.AppRateModel;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.domain.profile.ProfileModel;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class AppRatePresenter__Factory implements Factory<AppRatePresenter> {
  @Override
  public AppRatePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    Router router = targetScope.getInstance(Router.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    DeeplinksModel deeplinksModel = targetScope.getInstance(DeeplinksModel.class);
    ProfileModel profileModel = targetScope.getInstance(ProfileModel.class);
    AppRateModel appRateModel = targetScope.getInstance(AppRateModel.class);
    // Construction happens only after all six lookups have returned, so the presenter receives
    // every collaborator at once.
    return new AppRatePresenter(appSchedulers, router, dynamicResourceReader, deeplinksModel, profileModel, appRateModel);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the scope unchanged means all six lookups start at the scope that requested the
    // presenter.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  /**
   * With no scope or singleton annotation reported, the scope does not cache the presenter after
   * returning it.
   */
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
}
