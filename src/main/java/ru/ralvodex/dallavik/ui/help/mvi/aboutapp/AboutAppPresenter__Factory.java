/*
 * Builds an AboutAppPresenter for the Toothpick injector. createInstance pulls the four
 * constructor dependencies out of the scope it is given and passes them in the constructor's
 * order. Every has*Annotation check answers false, so the injector neither caches the presenter as
 * a singleton or releasable instance nor ties it to a particular scope.
 */
package ru.ralvodex.dallavik.ui.help.mvi.aboutapp;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.config.ConfigApp;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.dallavik.ui.core.utils.SiteOpener;

import toothpick.Factory;
import toothpick.Scope;

public final class AboutAppPresenter__Factory implements Factory<AboutAppPresenter> {
  @Override
  public AboutAppPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    SiteOpener siteOpener = targetScope.getInstance(SiteOpener.class);
    ConfigApp configApp = targetScope.getInstance(ConfigApp.class);
    return new AboutAppPresenter(appSchedulers, dynamicResourceReader, siteOpener, configApp);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The caller's scope is returned unchanged, so the schedulers, resource reader, site opener
    // and config all resolve from whichever scope asked for the presenter.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
