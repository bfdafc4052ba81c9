/*
 * Builds a WalletPresenter for Toothpick by resolving twelve dependencies from the given scope and
 * passing them to the constructor. Four wallet-related models are looked up under the name
 * "interceptor", so the binding registered under that name is injected rather than an unnamed one;
 * the other eight are resolved by class alone. All has*Annotation methods return false, and
 * createInstance constructs a new presenter on each call.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.core.util.ConnectivityService;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.domain.profile.ProfileModel;
import ru.ralvodex.dallavik.domain.wallet.BankBindingModel;
import ru.ralvodex.dallavik.domain.wallet.WalletHistoryModel;
import ru.ralvodex.dallavik.domain.wallet.WalletModel;
import ru.ralvodex.dallavik.domain.wallet.WalletSettingsModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

public final class WalletPresenter__Factory implements Factory<WalletPresenter> {
  @Override
  public WalletPresenter createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so every lookup below runs against the scope
    // that was passed in.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    Router router = targetScope.getInstance(Router.class);
    // This and the next three lookups use the "interceptor" name, so the scope must provide named
    // bindings for WalletModel, BankBindingModel, WalletHistoryModel and WalletSettingsModel.
    WalletModel walletModel = targetScope.getInstance(WalletModel.class, "interceptor");
    BankBindingModel bankBindingModel = targetScope.getInstance(BankBindingModel.class, "interceptor");
    WalletHistoryModel walletHistoryModel = targetScope.getInstance(WalletHistoryModel.class, "interceptor");
    WalletSettingsModel walletSettingsModel = targetScope.getInstance(WalletSettingsModel.class, "interceptor");
    // The remaining eight dependencies, from ResourceReader through ConnectivityService, are
    // resolved by class with no name.
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    DeeplinksModel deeplinksModel = targetScope.getInstance(DeeplinksModel.class);
    AnalyticsService analyticsService = targetScope.getInstance(AnalyticsService.class);
    ProfileModel profileModel = targetScope.getInstance(ProfileModel.class);
    ConnectivityService connectivityService = targetScope.getInstance(ConnectivityService.class);
    // Arguments follow the constructor's parameter order, so a new dependency needs both a lookup
    // above and an argument here in the matching position.
    return new WalletPresenter(appSchedulers, router, walletModel, bankBindingModel, walletHistoryModel, walletSettingsModel, resourceReader, dynamicResourceReader, deeplinksModel, analyticsService, profileModel, connectivityService);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With all five flags false, Toothpick treats the presenter as unscoped and keeps no single
   * shared instance of it.
   */
  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
