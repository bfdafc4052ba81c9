/*
 * Builds a SaleGalleryPresenter for the Toothpick injector by taking its four dependencies from a
 * scope and passing them to the constructor. Every annotation flag reports false, so the factory
 * declares no singleton, releasable or scope binding. getTargetScope hands back the scope it
 * receives, so all lookups happen in the caller's scope.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.gallery;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.sale.WeeklyCatalogModel;

import toothpick.Factory;
import toothpick.Scope;

public final class SaleGalleryPresenter__Factory implements Factory<SaleGalleryPresenter> {
  @Override public SaleGalleryPresenter createInstance(Scope scope) {

    // The target scope is the scope passed in, and each getInstance call asks it for one
    // dependency by class.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    Router router = targetScope.getInstance(Router.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    WeeklyCatalogModel weeklyCatalogModel = targetScope.getInstance(WeeklyCatalogModel.class);
    // The argument order must match the presenter constructor: schedulers, router, resource
    // reader, then catalog model.
    return new SaleGalleryPresenter(appSchedulers, router, resourceReader, weeklyCatalogModel);
  }

  /**
   * None of these flags asks the injector to cache or release the presenter.
   */
  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * The scope is returned unchanged because hasScopeAnnotation is false, which leaves no other
   * scope to resolve in.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
