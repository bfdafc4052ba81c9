/*
 * Builds a CardDetailsPresenter for the Toothpick injector by pulling each of its nine constructor
 * dependencies from the scope it is asked to create in. Every annotation check below answers
 * false, so nothing here asks the injector to tie the presenter to a scope or to cache it.
 * getTargetScope returns its argument unchanged, so lookups start at the caller's scope.
 */
package ru.ralvodex.dallavik.ui.card.mvi.carddetails;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.profile.ProfileModel;
import ru.ralvodex.dallavik.domain.profile.ProfileUpdateModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;
import ru.ralvodex.dallavik.ui.card.mvi.carddetails.mapper.StatusMapper;

import toothpick.Factory;
import toothpick.Scope;

public final class CardDetailsPresenter__Factory implements Factory<CardDetailsPresenter> {
  @Override
  public CardDetailsPresenter createInstance(Scope scope) {
    // Resolving through getTargetScope keeps the lookups in step with the scope this factory
    // reports, which here is the same object as the one passed in.
    Scope parentScope = getTargetScope(scope);
    AppSchedulers appSchedulers = parentScope.getInstance(AppSchedulers.class);
    // The screen's Params must be resolvable from this scope, so the presenter can only be built
    // inside a scope that supplies them.
    CardDetailsScreen.Params args = parentScope.getInstance(CardDetailsScreen.Params.class);
    Router router = parentScope.getInstance(Router.class);
    ProfileModel profileModel = parentScope.getInstance(ProfileModel.class);
    ProfileUpdateModel profileUpdateModel = parentScope.getInstance(ProfileUpdateModel.class);
    ResourceReader resourceReader = parentScope.getInstance(ResourceReader.class);
    AnalyticsService analyticsService = parentScope.getInstance(AnalyticsService.class);
    DynamicResourceReader dynamicResourceReader = parentScope.getInstance(DynamicResourceReader.class);
    StatusMapper statusMapper = parentScope.getInstance(StatusMapper.class);
    // Each call yields a new presenter; the dependencies are whatever the scope returns, and may
    // be shared with other objects.
    return new CardDetailsPresenter(appSchedulers, args, router, profileModel, profileUpdateModel, resourceReader, analyticsService, dynamicResourceReader, statusMapper);
  }

  /**
   * All five annotation checks return false, telling the injector this type has no scope,
   * singleton or releasable marking of its own.
   */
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

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
