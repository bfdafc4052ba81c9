/*
 * Creates a HelpPresenter for Toothpick by resolving five dependencies from the given scope and
 * passing them to the constructor in the order it declares. The factory reports no scope or
 * singleton annotation, so getTargetScope returns the caller's scope unchanged and every lookup
 * starts there.
 */
package ru.ralvodex.dallavik.ui.help.mvi.main;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.ui.core.phone.PhoneCallManager;

import toothpick.Factory;
import toothpick.Scope;

public final class HelpPresenter__Factory implements Factory<HelpPresenter> {
  @Override
  public HelpPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    Router router = targetScope.getInstance(Router.class);
    // The screen parameters are resolved like any other dependency, so a HelpScreen.Params
    // instance must be bound in this scope before the presenter is requested.
    HelpScreen.Params params = targetScope.getInstance(HelpScreen.Params.class);
    DeeplinksModel deeplinksModel = targetScope.getInstance(DeeplinksModel.class);
    PhoneCallManager callManager = targetScope.getInstance(PhoneCallManager.class);
    return new HelpPresenter(appSchedulers, router, params, deeplinksModel, callManager);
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
