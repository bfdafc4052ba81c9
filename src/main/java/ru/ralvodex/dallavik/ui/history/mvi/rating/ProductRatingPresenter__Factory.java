/*
 * Toothpick factory that builds a ProductRatingPresenter by pulling its six dependencies from the
 * injection scope and passing them to the constructor in the order it declares. It declares no
 * scope and no singleton or releasable behaviour, and each createInstance call constructs a new
 * presenter from whatever scope it is given.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.history.HistoryModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ProductRatingPresenter__Factory implements Factory<ProductRatingPresenter> {

  @Override @SuppressWarnings("unchecked")
  public ProductRatingPresenter createInstance(Scope scope) {
    // Dependencies are looked up in the scope returned by getTargetScope, which here is simply the
    // caller's scope.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    HistoryModel model = targetScope.getInstance(HistoryModel.class);
    AnalyticsService analyticsService = targetScope.getInstance(AnalyticsService.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    Router router = targetScope.getInstance(Router.class);
    ProductRatingPresenter productRatingPresenter = new ProductRatingPresenter(appSchedulers, model, analyticsService, resourceReader, dynamicResourceReader, router);
    return productRatingPresenter;
  }

  /**
   * Every flag reports false, so Toothpick neither caches the presenter as a singleton nor treats
   * it as releasable.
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

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
