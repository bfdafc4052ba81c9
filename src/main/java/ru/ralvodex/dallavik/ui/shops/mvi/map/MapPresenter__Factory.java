/*
 * Creates a MapPresenter for Toothpick from the same six dependencies as the list presenter,
 * resolved from the scope it receives and passed in constructor order. All scope, singleton and
 * releasable flags are false, so the presenter is unscoped and each createInstance call returns a
 * fresh instance.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.map;

import entities.Params;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.shops.ShopsModel;
import ru.ralvodex.dallavik.domain.shops.di.SettingsShopsValue;

import toothpick.Factory;
import toothpick.Scope;

public final class MapPresenter__Factory implements Factory<MapPresenter> {
  @Override
  public MapPresenter createInstance(Scope scope) {
    // An identity target scope keeps resolution in the scope Toothpick supplied.
    scope = getTargetScope(scope);
    AppSchedulers appSchedulers = scope.getInstance(AppSchedulers.class);
    // SettingsShopsValue is looked up by qualifier name, so the scope must hold a binding under
    // exactly this name.
    SettingsShopsValue settingsShopsValue = scope.getInstance(SettingsShopsValue.class, "ru.ralvodex.dallavik.domain.shops.di.SettingsShops");
    Params params = scope.getInstance(Params.class);
    ShopsModel shopsModel = scope.getInstance(ShopsModel.class);
    ResourceReader resourceReader = scope.getInstance(ResourceReader.class);
    Router router = scope.getInstance(Router.class);
    // Constructor argument order must match the parameter list; swapping equal-typed arguments
    // would not be caught here.
    return new MapPresenter(appSchedulers, settingsShopsValue, params, shopsModel, resourceReader, router);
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
