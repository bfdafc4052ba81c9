/*
 * Builds an OtpConfirmationPresenter for the Toothpick injector. createInstance resolves nine
 * dependencies (schedulers, router, analytics, the OTP delegate, profile, registration status,
 * onboardings, a resource reader and the screen key) from the scope it is given and passes them
 * straight to the constructor. The annotation flags all report false, so nothing ties the
 * presenter to a particular scope.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.otp;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.authentication.registrationstatus.UserRegistrationStatusModel;
import ru.ralvodex.dallavik.domain.onboardings.ModelOnboardings;
import ru.ralvodex.dallavik.domain.profile.ProfileModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;
import ru.ralvodex.dallavik.ui.authentication.mvi.otp.delegate.OtpPresenterDelegate;

import toothpick.Factory;
import toothpick.Scope;

public final class OtpConfirmationPresenter__Factory implements Factory<OtpConfirmationPresenter> {

  @Override
  public OtpConfirmationPresenter createInstance(Scope scope) {
    // getTargetScope returns the caller's scope unchanged, so each lookup below goes through
    // whatever scope requested the presenter.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    Router rootRouter = targetScope.getInstance(Router.class);
    AnalyticsService analyticsService = targetScope.getInstance(AnalyticsService.class);
    OtpPresenterDelegate delegate = targetScope.getInstance(OtpPresenterDelegate.class);
    ProfileModel profileModel = targetScope.getInstance(ProfileModel.class);
    UserRegistrationStatusModel userRegistrationStatusService = targetScope.getInstance(UserRegistrationStatusModel.class);
    ModelOnboardings modelOnboardings = targetScope.getInstance(ModelOnboardings.class);
    DynamicResourceReader resourceReader = targetScope.getInstance(DynamicResourceReader.class);
    // OtpConfirmationKey is looked up like the services, so the requesting scope must hold a
    // binding for it.
    OtpConfirmationKey key = targetScope.getInstance(OtpConfirmationKey.class);
    // Arguments are positional and must stay in the constructor's parameter order; Router and
    // ProfileModel, for example, are distinct types here but reordering parameters of the same
    // type would compile silently.
    return new OtpConfirmationPresenter(appSchedulers, rootRouter, analyticsService, delegate, profileModel, userRegistrationStatusService, modelOnboardings, resourceReader, key);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    // All five flags return false, which tells Toothpick the presenter carries no releasable,
    // singleton or scope annotation.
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
