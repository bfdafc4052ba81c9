/*
 * Creates a ShopRatingPresenter for Toothpick from eight scope-resolved dependencies: schedulers,
 * screen parameters, profile and message-sending models, static and dynamic resource readers,
 * router and analytics. The lookups run in constructor-argument order and use no named bindings.
 * Every flag method reports false, so the presenter is unscoped and each createInstance call
 * builds a new one.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.rating;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.profile.ProfileModel;
import ru.ralvodex.dallavik.domain.profile.SendMessageModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

public final class ShopRatingPresenter__Factory implements Factory<ShopRatingPresenter> {
  @Override
  public ShopRatingPresenter createInstance(Scope scope) {
    // Resolution stays in the scope Toothpick passed in, because the target scope is returned
    // unchanged.
    scope = getTargetScope(scope);
    AppSchedulers appSchedulers = scope.getInstance(AppSchedulers.class);
    // Parameters are requested as ShopRatingScreen.Params, the screen's own nested type, so the
    // scope must bind that exact type.
    ShopRatingScreen.Params params = scope.getInstance(ShopRatingScreen.Params.class);
    ProfileModel profileModel = scope.getInstance(ProfileModel.class);
    SendMessageModel sendMessageModel = scope.getInstance(SendMessageModel.class);
    ResourceReader resourceReader = scope.getInstance(ResourceReader.class);
    DynamicResourceReader dynamicResourceReader = scope.getInstance(DynamicResourceReader.class);
    Router router = scope.getInstance(Router.class);
    AnalyticsService analyticsService = scope.getInstance(AnalyticsService.class);
    // Both ResourceReader and DynamicResourceReader are passed, in the same order as the
    // constructor's parameters.
    return new ShopRatingPresenter(appSchedulers, params, profileModel, sendMessageModel, resourceReader, dynamicResourceReader, router, analyticsService);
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
