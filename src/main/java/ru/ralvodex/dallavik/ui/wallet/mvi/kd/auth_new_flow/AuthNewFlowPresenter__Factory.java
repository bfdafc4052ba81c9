/*
 * Creates an AuthNewFlowPresenter from a Toothpick scope by resolving its seven dependencies in
 * the constructor's argument order. The schedulers, resource reader, router, profile model and app
 * config come from unnamed bindings. Both wallet models are resolved under the "interceptor" name.
 * Each flag method returns false, so the presenter has no singleton, releasable or scope binding.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth_new_flow;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.config.ConfigApp;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.profile.ProfileModel;
import ru.ralvodex.dallavik.domain.wallet.WalletModel;
import ru.ralvodex.dallavik.domain.wallet.WalletSettingsModel;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthNewFlowPresenter__Factory implements Factory<AuthNewFlowPresenter> {
  @Override @SuppressWarnings("unchecked")
  public AuthNewFlowPresenter createInstance(Scope scope) {
    // getTargetScope returns its argument, so every lookup below runs against the caller's scope.
    Scope targetScope = getTargetScope(scope);
    // The argument order must match the constructor. Only WalletModel and WalletSettingsModel use
    // the "interceptor" name; the other five use unnamed bindings.
    return new AuthNewFlowPresenter(
        targetScope.getInstance(AppSchedulers.class),
        targetScope.getInstance(DynamicResourceReader.class),
        targetScope.getInstance(Router.class),
        targetScope.getInstance(ProfileModel.class),
        targetScope.getInstance(ConfigApp.class),
        targetScope.getInstance(WalletModel.class, "interceptor"),
        targetScope.getInstance(WalletSettingsModel.class, "interceptor")
    );
  }

  /**
   * False means the presenter is not marked as a singleton, so it is not bound as one shared
   * instance.
   */
  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * The given scope is returned as is, with no parent-scope lookup.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
