/*
 * Builds a ConfirmAuthPresenter for the Toothpick dependency-injection library: it takes each of
 * the eight constructor arguments from the given scope and passes them on in declaration order.
 * Every annotation query returns false, so the injector treats the presenter as unscoped and not a
 * singleton, and it calls this factory whenever one is needed.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm;

import kd.confirm.ConfirmAuthKey;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.config.ConfigApp;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.profile.ProfileModel;
import ru.ralvodex.dallavik.domain.wallet.WalletModel;

import toothpick.Factory;
import toothpick.Scope;

public final class ConfirmAuthPresenter__Factory implements Factory<ConfirmAuthPresenter> {
  @Override
  public ConfirmAuthPresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    Object appSchedulers = scope.getInstance(AppSchedulers.class);
    Object router = scope.getInstance(Router.class);
    Object profileModel = scope.getInstance(ProfileModel.class);
    // Uses the binding named "interceptor", so an unnamed WalletModel binding in the same scope is
    // not the one that reaches the presenter.
    Object superWalletModel = scope.getInstance(WalletModel.class,"interceptor");
    Object confirmAuthKey = scope.getInstance(ConfirmAuthKey.class);
    Object configApp = scope.getInstance(ConfigApp.class);
    Object resourceReader = scope.getInstance(ResourceReader.class);
    Object resourceReaderDynamic = scope.getInstance(DynamicResourceReader.class);
    // Each value arrives typed as Object, so a scope binding of the wrong type fails here with
    // ClassCastException.
    return new ConfirmAuthPresenter((AppSchedulers) appSchedulers, (Router) router,
        (ProfileModel) profileModel, (WalletModel) superWalletModel, (ConfirmAuthKey) confirmAuthKey,
        (ConfigApp) configApp, (ResourceReader) resourceReader,
        (DynamicResourceReader) resourceReaderDynamic);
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Resolves from the caller's own scope as given, not from a parent or annotated scope.
    return scope;
  }
}
