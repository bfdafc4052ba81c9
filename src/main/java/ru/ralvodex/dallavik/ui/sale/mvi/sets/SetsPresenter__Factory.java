/*
 * Builds a SetsPresenter for the Toothpick injector by resolving each of its seven constructor
 * arguments from the scope it is given, including the screen's Params, so all of them must be
 * bound there first. createInstance constructs a new presenter on every call, and every annotation
 * flag reports false.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.sets;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.sale.SaleModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

public final class SetsPresenter__Factory implements Factory<SetsPresenter> {

  @Override
  public SetsPresenter createInstance(Scope scope) {
    // The target scope is the caller's own scope unchanged, so dependencies are looked up exactly
    // where the presenter was requested.
    Scope targetScope = getTargetScope(scope);
    return new SetsPresenter(
        targetScope.getInstance(AppSchedulers.class),
        targetScope.getInstance(SetsScreen.Params.class),
        targetScope.getInstance(Router.class),
        targetScope.getInstance(ResourceReader.class),
        targetScope.getInstance(DynamicResourceReader.class),
        targetScope.getInstance(AnalyticsService.class),
        targetScope.getInstance(SaleModel.class)
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
