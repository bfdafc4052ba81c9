/*
 * Builds a ProfilePresenter for Toothpick injection. createInstance looks up eighteen dependencies
 * in the given scope and passes them to the presenter constructor, in order. Each call returns a
 * new presenter. The five has* flags all report false, so this factory declares no scope,
 * singleton or releasable behaviour of its own.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main;

import com.selsalix.domain_scan_and_go.cheking_scan_and_go.ScanGoCheckingModel;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.config.ConfigApp;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.authentication.login.LoginModel;
import ru.ralvodex.dallavik.domain.banners.BannersModel;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.domain.main.RProcModel;
import ru.ralvodex.dallavik.domain.profile.ProfileModel;
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccount;
import ru.ralvodex.dallavik.domain.wallet.WalletModel;
import ru.ralvodex.dallavik.domain.wallet.WalletSettingsModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;
import ru.ralvodex.dallavik.ui.core.phone.PhoneCallManager;
import ru.ralvodex.dallavik.ui.core.utils.SiteOpener;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class ProfilePresenter__Factory implements Factory<ru.ralvodex.dallavik.ui.profile.mvi.main.ProfilePresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public ru.ralvodex.dallavik.ui.profile.mvi.main.ProfilePresenter createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so every lookup below runs against the scope
    // the caller passed in.
    Scope targetScope = getTargetScope(scope);
    // The arguments must stay in the constructor's parameter order, because the lookups are
    // matched to parameters by position only. WalletModel and WalletSettingsModel are resolved by
    // the names "wallet" and "wallet_settings", so a binding registered under each of those names
    // must exist. An unnamed binding of the same class will not satisfy them. Each cast relies on
    // the scope returning an instance of the requested class.
    ru.ralvodex.dallavik.ui.profile.mvi.main.ProfilePresenter presenter = new ru.ralvodex.dallavik.ui.profile.mvi.main.ProfilePresenter(
        (AppSchedulers) targetScope.getInstance(AppSchedulers.class)
        ,(Router) targetScope.getInstance(Router.class)
        ,(ProfileModel) targetScope.getInstance(ProfileModel.class)
        ,(LoginModel) targetScope.getInstance(LoginModel.class)
        ,(WalletModel) targetScope.getInstance(WalletModel.class, "wallet")
        ,(WalletSettingsModel) targetScope.getInstance(WalletSettingsModel.class, "wallet_settings")
        ,(DeeplinksModel) targetScope.getInstance(DeeplinksModel.class)
        ,(ResourceReader) targetScope.getInstance(ResourceReader.class)
        ,(DynamicResourceReader) targetScope.getInstance(DynamicResourceReader.class)
        ,(PhoneCallManager) targetScope.getInstance(PhoneCallManager.class)
        ,(ModelSharedAccount) targetScope.getInstance(ModelSharedAccount.class)
        ,(BannersModel) targetScope.getInstance(BannersModel.class)
        ,(AnalyticsService) targetScope.getInstance(AnalyticsService.class)
        ,(ConfigApp) targetScope.getInstance(ConfigApp.class)
        ,(ServicesProvider) targetScope.getInstance(ServicesProvider.class)
        ,(ScanGoCheckingModel) targetScope.getInstance(ScanGoCheckingModel.class)
        ,(RProcModel) targetScope.getInstance(RProcModel.class)
        ,(SiteOpener) targetScope.getInstance(SiteOpener.class)
    );
    return presenter;
  }
  /**
   * All five flags return false, so nothing marks this presenter as releasable, scoped or
   * singleton.
   */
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
  /**
   * This returns the same scope, with no redirection to a parent or named scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
