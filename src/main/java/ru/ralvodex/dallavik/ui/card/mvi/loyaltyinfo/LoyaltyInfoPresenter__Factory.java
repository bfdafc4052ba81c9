/*
 * Builds a LoyaltyInfoPresenter for Toothpick. It takes AppSchedulers, ProfileModel and Router
 * from the scope it is given and passes them to the constructor in that order.
 */
package ru.ralvodex.dallavik.ui.card.mvi.loyaltyinfo;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.profile.ProfileModel;

import toothpick.Factory;
import toothpick.Scope;

public final class LoyaltyInfoPresenter__Factory implements Factory<LoyaltyInfoPresenter> {


  @Override
  public LoyaltyInfoPresenter createInstance(Scope scope) {
    // The target scope is the caller's scope itself, so all three dependencies must be resolvable
    // from it.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
    ProfileModel profileModel = targetScope.getInstance(ru.ralvodex.dallavik.domain.profile.ProfileModel.class);
    Router router = targetScope.getInstance(ru.ralvodex.base.ui.mvi.core.routing.Router.class);
    LoyaltyInfoPresenter loyaltyInfoPresenter =
        new LoyaltyInfoPresenter(appSchedulers, profileModel, router);
    return loyaltyInfoPresenter;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags return false, so no releasable, singleton or scope annotation applies to this
   * presenter or its provider.
   */
  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

}
