/*
 * Builds an AccountBindingPresenter for the Toothpick injector by taking each of its nine
 * constructor arguments out of a scope. The bank binding, wallet settings and wallet models are
 * asked for under the name "interceptor", so they come from that named binding; the other six use
 * unnamed bindings. Every flag method returns false, so the factory declares no scope, singleton
 * or releasable rule of its own.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.profile.ProfileModel;
import ru.ralvodex.dallavik.domain.wallet.BankBindingModel;
import ru.ralvodex.dallavik.domain.wallet.WalletModel;
import ru.ralvodex.dallavik.domain.wallet.WalletSettingsModel;
import ru.ralvodex.dallavik.ui.core.phone.PhoneFormatter;

import toothpick.Factory;
import toothpick.Scope;

public final class AccountBindingPresenter__Factory implements Factory<AccountBindingPresenter> {
  @Override public AccountBindingPresenter createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);
    // The argument order must match the presenter's constructor. A binding absent from the scope
    // makes getInstance fail here, when the presenter is created.
    return new AccountBindingPresenter(parentScope.getInstance(AppSchedulers.class), parentScope.getInstance(Router.class), parentScope.getInstance(BankBindingModel.class, "interceptor"), parentScope.getInstance(WalletSettingsModel.class, "interceptor"), parentScope.getInstance(WalletModel.class, "interceptor"), parentScope.getInstance(ResourceReader.class), parentScope.getInstance(DynamicResourceReader.class), parentScope.getInstance(ProfileModel.class), parentScope.getInstance(PhoneFormatter.class));
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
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
   * Resolves from the scope it was handed, not from any parent of it, whatever the local variable
   * in createInstance is called.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
