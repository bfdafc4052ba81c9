/*
 * Builds a new ShowcasePresenter for Toothpick by looking up seven services from the requesting
 * scope, including the ticket model, profile model and analytics service. It passes them to the
 * constructor in that constructor's parameter order. All annotation checks return false, so the
 * presenter is treated as unscoped and a fresh one is produced on every request rather than
 * shared.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase;

import toothpick.Factory;
import toothpick.Scope;

public final class ShowcasePresenter__Factory implements Factory<ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.ShowcasePresenter> {
                  @Override
  public ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.ShowcasePresenter createInstance(Scope scope) {
    // getTargetScope returns the given scope unchanged, so every dependency is resolved from the
    // scope where the presenter was requested.
    Scope targetScope = getTargetScope(scope);
    ru.ralvodex.base.core.util.AppSchedulers appSchedulers = targetScope.getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
    ru.ralvodex.base.domain.core.util.resources.ResourceReader appResourceReader = targetScope.getInstance(ru.ralvodex.base.domain.core.util.resources.ResourceReader.class);
    ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService analyticsService = targetScope.getInstance(ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService.class);
    ru.ralvodex.dallavik.domain.tickets.ModelTickets modelTickets = targetScope.getInstance(ru.ralvodex.dallavik.domain.tickets.ModelTickets.class);
    ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader dynamicResourceReader = targetScope.getInstance(ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader.class);
    ru.ralvodex.dallavik.domain.profile.ProfileModel profileModel = targetScope.getInstance(ru.ralvodex.dallavik.domain.profile.ProfileModel.class);
    ru.ralvodex.base.ui.mvi.core.routing.Router router = targetScope.getInstance(ru.ralvodex.base.ui.mvi.core.routing.Router.class);
    // Each argument is positional, so adding or reordering a constructor parameter needs matching
    // changes to the lookups above and to this call.
    return new ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.ShowcasePresenter(appSchedulers, appResourceReader, analyticsService, modelTickets, dynamicResourceReader, profileModel, router);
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

      /**
       * Returning the incoming scope keeps the lookups in the caller's scope instead of sending
       * them to some other scope.
       */
      @Override
      public Scope getTargetScope(Scope scope) {
        return scope;
      }
    }
