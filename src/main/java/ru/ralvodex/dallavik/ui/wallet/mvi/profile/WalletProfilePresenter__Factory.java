/*
 * Creates WalletProfilePresenter instances for the Toothpick injector by pulling each constructor
 * dependency from the given scope in argument order. WalletSettingsModel and WalletModel are
 * looked up under the names interceptor and wallet, so only bindings with those names satisfy
 * them. Every annotation flag returns false and the target scope is the scope passed in, so this
 * factory builds a new presenter on each request and adds no caching.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.profile;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.biometric.BiometricModel;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.domain.wallet.WalletModel;
import ru.ralvodex.dallavik.domain.wallet.WalletSettingsModel;

import toothpick.Factory;
import toothpick.Scope;

public final class WalletProfilePresenter__Factory implements Factory<WalletProfilePresenter> {
  @Override
  public WalletProfilePresenter createInstance(Scope scope) {
    // The target scope is the incoming one, so dependencies resolve from whatever scope requested
    // the presenter.
    scope = getTargetScope(scope);
    return new WalletProfilePresenter(
        scope.getInstance(AppSchedulers.class),
        scope.getInstance(Router.class),
        scope.getInstance(WalletSettingsModel.class, "interceptor"),
        scope.getInstance(WalletModel.class, "wallet"),
        scope.getInstance(DynamicResourceReader.class),
        scope.getInstance(BiometricModel.class),
        scope.getInstance(DeeplinksModel.class)
    );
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
  public boolean hasProvidesSingletonAnnotation() {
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
}
