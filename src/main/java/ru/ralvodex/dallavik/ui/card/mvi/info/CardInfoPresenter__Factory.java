/*
 * Builds a CardInfoPresenter for the toothpick dependency container by fetching each of its eight
 * constructor arguments from the scope it is given. All five annotation queries answer false, so
 * no singleton, releasable or scope binding is declared for the presenter. getTargetScope returns
 * its argument unchanged, so every lookup starts in the caller's scope.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.domain.profile.ProfileUpdateModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class CardInfoPresenter__Factory implements Factory<CardInfoPresenter> {
  @Override
  public CardInfoPresenter createInstance(Scope scope) {
    // getTargetScope is the identity here, so each instance below is looked up in the scope passed
    // in or its parents. A binding missing from all of them makes getInstance fail.
    scope = getTargetScope(scope);
    // Arguments go in the presenter's constructor order. CardInfoScreen.Params is also read from
    // the scope, so whoever opens the scope must bind it before the presenter is requested.
    return new CardInfoPresenter(
        scope.getInstance(AppSchedulers.class),
        scope.getInstance(CardInfoScreen.Params.class),
        scope.getInstance(AnalyticsService.class),
        scope.getInstance(Router.class),
        scope.getInstance(ResourceReader.class),
        scope.getInstance(DynamicResourceReader.class),
        scope.getInstance(ProfileUpdateModel.class),
        scope.getInstance(DeeplinksModel.class)
    );
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
