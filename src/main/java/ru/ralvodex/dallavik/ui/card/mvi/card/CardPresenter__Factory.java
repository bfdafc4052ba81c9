/*
 * Builds a fully wired CardPresenter for the Toothpick dependency injector. createInstance looks
 * up each of the presenter's collaborators in the scope it is given and passes them to the
 * constructor in one call. Wallet and wallet-settings models are fetched under the "interceptor"
 * name, and every other type without a name. Because every annotation query answers false,
 * Toothpick treats the presenter as unscoped and non-singleton, and each createInstance call
 * yields a new CardPresenter.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card;

import com.selsalix.domain_scan_and_go.cheking_scan_and_go.ScanGoCheckingModel;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.core.util.ConnectivityService;
import ru.ralvodex.base.domain.core.util.config.ConfigApp;
import ru.ralvodex.base.domain.core.util.device.DeviceInfo;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.banners.BannersModel;
import ru.ralvodex.dallavik.domain.biometric.BiometricModel;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.domain.main.RProcModel;
import ru.ralvodex.dallavik.domain.onboardings.ModelOnboardings;
import ru.ralvodex.dallavik.domain.profile.ProfileModel;
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccount;
import ru.ralvodex.dallavik.domain.stories.StoriesModel;
import ru.ralvodex.dallavik.domain.stories.StoriesService;
import ru.ralvodex.dallavik.domain.wallet.WalletModel;
import ru.ralvodex.dallavik.domain.wallet.WalletSettingsModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;
import ru.ralvodex.dallavik.ui.card.mvi.utils.SnackRenderer;
import ru.ralvodex.dallavik.ui.core.utils.SiteOpener;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Stateless factory, so one instance can serve any number of createInstance calls and scopes.
 */
public final class CardPresenter__Factory implements Factory<CardPresenter> {
  @Override
  public CardPresenter createInstance(Scope scope) {
    // The scope the caller passes in is the one used, because getTargetScope returns its argument
    // unchanged, so bindings are resolved from that scope and its parents rather than from a
    // narrower child.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
    ProfileModel profileModel = targetScope.getInstance(ProfileModel.class);
    ModelSharedAccount modelSharedAccount = targetScope.getInstance(ModelSharedAccount.class);
    Router systemRouter = targetScope.getInstance(Router.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    AnalyticsService analyticsService = targetScope.getInstance(AnalyticsService.class);
    SiteOpener siteOpener = targetScope.getInstance(SiteOpener.class);
    DeeplinksModel deeplinksModel = targetScope.getInstance(DeeplinksModel.class);
    BannersModel bannersModel = targetScope.getInstance(BannersModel.class);
    ModelOnboardings modelOnboardings = targetScope.getInstance(ModelOnboardings.class);
    // The "interceptor" name selects a named binding, so only a WalletModel bound under that exact
    // name satisfies this lookup; an unnamed WalletModel binding in the same scope is not used
    // here, and the same holds for WalletSettingsModel on the next line.
    WalletModel walletModel = targetScope.getInstance(WalletModel.class, "interceptor");
    WalletSettingsModel walletSettingsModel = targetScope.getInstance(WalletSettingsModel.class, "interceptor");
    BiometricModel biometricModel = targetScope.getInstance(BiometricModel.class);
    ConnectivityService connectivityService = targetScope.getInstance(ConnectivityService.class);
    SnackRenderer snackRenderer = targetScope.getInstance(SnackRenderer.class);
    RProcModel rProcModel = targetScope.getInstance(RProcModel.class);
    StoriesModel storiesModel = targetScope.getInstance(StoriesModel.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    ScanGoCheckingModel scanGoCheckingModel = targetScope.getInstance(ScanGoCheckingModel.class);
    StoriesService storiesService = targetScope.getInstance(StoriesService.class);
    DeviceInfo deviceInfo = targetScope.getInstance(DeviceInfo.class);
    ConfigApp configApp = targetScope.getInstance(ConfigApp.class);
    // Arguments go in by position, so their order must follow the CardPresenter constructor's
    // parameter order; adding a dependency means adding a lookup above and a matching argument
    // here.
    return new CardPresenter(appSchedulers, profileModel, modelSharedAccount, systemRouter, resourceReader, analyticsService, siteOpener, deeplinksModel, bannersModel, modelOnboardings, walletModel, walletSettingsModel, biometricModel, connectivityService, snackRenderer, rProcModel, storiesModel, dynamicResourceReader, scanGoCheckingModel, storiesService, deviceInfo, configApp);
  }

  /**
   * The five annotation flags below all return false, so Toothpick neither caches the presenter as
   * a singleton nor ties it to a scope annotation nor makes it releasable.
   */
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  /**
   * Returning the given scope means no scope annotation redirects creation to another scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
