/*
 * Builds a ShopsListPresenter for Toothpick by taking its six dependencies from the scope it is
 * asked to inject from and passing them to the constructor. Every flag method below reports false,
 * so Toothpick treats the presenter as unscoped and not releasable, and each createInstance call
 * builds a new presenter.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.list;

import entities.Params;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.shops.ShopsModel;
import ru.ralvodex.dallavik.domain.shops.di.SettingsShopsValue;

import toothpick.Factory;
import toothpick.Scope;

public final class ShopsListPresenter__Factory implements Factory<ShopsListPresenter> {
  @Override
  public ShopsListPresenter createInstance(Scope scope) {
    // The target scope is the scope passed in, so lookups resolve there or in its parent scopes.
    scope = getTargetScope(scope);
    AppSchedulers appSchedulers = scope.getInstance(AppSchedulers.class);
    // This named lookup resolves the binding registered under this qualifier name, not an unnamed
    // SettingsShopsValue binding.
    SettingsShopsValue settingsShopsValue = scope.getInstance(SettingsShopsValue.class, "ru.ralvodex.dallavik.domain.shops.di.SettingsShops");
    Params params = scope.getInstance(Params.class);
    ShopsModel shopsModel = scope.getInstance(ShopsModel.class);
    ResourceReader resourceReader = scope.getInstance(ResourceReader.class);
    Router router = scope.getInstance(Router.class);
    // Arguments follow the constructor's parameter order, and the lookups above run in that same
    // order.
    return new ShopsListPresenter(appSchedulers, settingsShopsValue, params, shopsModel, resourceReader, router);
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
