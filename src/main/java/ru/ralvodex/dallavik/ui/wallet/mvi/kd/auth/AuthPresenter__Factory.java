/*
 * Creates an AuthPresenter from a Toothpick scope by resolving its four dependencies in
 * constructor order. The wallet model is looked up under the "interceptor" name, while the other
 * three use unnamed bindings. Each flag method returns false, so the presenter has no singleton,
 * releasable or scope binding.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.profile.ProfileModel;
import ru.ralvodex.dallavik.domain.wallet.WalletModel;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthPresenter__Factory implements Factory<AuthPresenter> {
  @Override @SuppressWarnings("unchecked")
  public AuthPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Argument order must match the AuthPresenter constructor. The WalletModel lookup uses the
    // "interceptor" name, so it resolves that named binding rather than an unnamed one.
    return new AuthPresenter(
        targetScope.getInstance(AppSchedulers.class),
        targetScope.getInstance(Router.class),
        targetScope.getInstance(ProfileModel.class),
        targetScope.getInstance(WalletModel.class, "interceptor")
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

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
