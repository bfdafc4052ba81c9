/*
 * Builds a PasswordInputPresenter for the Toothpick injector. createInstance resolves seven
 * dependencies (schedulers, profile, the password-input delegate, router, analytics, onboardings
 * and the screen key) from the scope it receives and passes them to the constructor in its
 * parameter order. All annotation flags report false, so the presenter is not tied to a particular
 * scope.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.onboardings.ModelOnboardings;
import ru.ralvodex.dallavik.domain.profile.ProfileModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;
import ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.delegates.PasswordInputPresenterDelegate;

import toothpick.Factory;
import toothpick.Scope;

public final class PasswordInputPresenter__Factory implements Factory<PasswordInputPresenter> {

  @Override
  public PasswordInputPresenter createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so every lookup goes through the scope that
    // requested the presenter.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    ProfileModel profileModel = targetScope.getInstance(ProfileModel.class);
    PasswordInputPresenterDelegate passwordInputPresenterDelegate = targetScope.getInstance(PasswordInputPresenterDelegate.class);
    Router rootRouter = targetScope.getInstance(Router.class);
    AnalyticsService analyticsService = targetScope.getInstance(AnalyticsService.class);
    ModelOnboardings modelOnboardings = targetScope.getInstance(ModelOnboardings.class);
    // The PasswordInputKey is resolved like the services, so the requesting scope must provide a
    // binding for it.
    PasswordInputKey key = targetScope.getInstance(PasswordInputKey.class);
    // The argument order here differs from the OTP presenter's (profile comes before the router),
    // and it must match this constructor's parameter list exactly.
    return new PasswordInputPresenter(appSchedulers, profileModel, passwordInputPresenterDelegate, rootRouter, analyticsService, modelOnboardings, key);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    // Every flag returns false, which tells Toothpick that no releasable, singleton or scope
    // annotation applies.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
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
}
