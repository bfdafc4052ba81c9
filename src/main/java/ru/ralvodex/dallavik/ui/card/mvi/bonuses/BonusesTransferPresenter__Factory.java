/*
 * Creates a BonusesTransferPresenter for the Toothpick injector by resolving its seven constructor
 * dependencies from the given scope. These are the schedulers, the profile and bonuses-transfer
 * models, analytics, two resource readers and the router. getTargetScope returns that same scope
 * and every annotation flag is false, so the factory is tied to no particular scope and has no
 * singleton or releasable behaviour.
 */
package ru.ralvodex.dallavik.ui.card.mvi.bonuses;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.profile.BonusesTransferModel;
import ru.ralvodex.dallavik.domain.profile.ProfileModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

public final class BonusesTransferPresenter__Factory implements Factory<BonusesTransferPresenter> {

  @Override public BonusesTransferPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Arguments are resolved in constructor parameter order, and each type must be resolvable from
    // the scope or getInstance fails before the presenter is built.
    BonusesTransferPresenter bonusesTransferPresenter = new BonusesTransferPresenter(targetScope.getInstance(AppSchedulers.class), targetScope.getInstance(ProfileModel.class), targetScope.getInstance(BonusesTransferModel.class), targetScope.getInstance(AnalyticsService.class), targetScope.getInstance(ResourceReader.class), targetScope.getInstance(DynamicResourceReader.class), targetScope.getInstance(Router.class));
    return bonusesTransferPresenter;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

}
