/*
 * Builds a QrCodePresenter for Toothpick by looking up each of its fifteen constructor
 * dependencies in the given scope and passing them to the constructor in the order it declares.
 * Three of the lookups, WalletModel, BankBindingModel and WalletSettingsModel, ask for the binding
 * qualified by the name "interceptor" rather than the unnamed one. The target scope is the
 * caller's own scope, and every annotation flag is false, so Toothpick does not cache the result
 * and each request for the presenter runs createInstance again.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode;

import toothpick.Factory;
import toothpick.Scope;

public final class QrCodePresenter__Factory implements Factory<ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodePresenter> {

  @Override public ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodePresenter createInstance(Scope scope) {
    // getTargetScope returns its argument, so every dependency below is resolved from the scope
    // that asked for the presenter, or from that scope's parents.
    Scope targetScope = getTargetScope(scope);
    ru.ralvodex.base.core.util.AppSchedulers appSchedulers = (ru.ralvodex.base.core.util.AppSchedulers) targetScope.getInstance(ru.ralvodex.base.core.util.AppSchedulers.class);
    // Params is fetched like any other dependency, so the requesting scope must be able to supply
    // a QrCodeScreen.Params before the presenter is created, or the lookup fails.
    ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodeScreen.Params params = (ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodeScreen.Params) targetScope.getInstance(ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodeScreen.Params.class);
    ru.ralvodex.base.ui.mvi.core.routing.Router router = (ru.ralvodex.base.ui.mvi.core.routing.Router) targetScope.getInstance(ru.ralvodex.base.ui.mvi.core.routing.Router.class);
    ru.ralvodex.base.domain.core.util.resources.ResourceReader resourceReader = (ru.ralvodex.base.domain.core.util.resources.ResourceReader) targetScope.getInstance(ru.ralvodex.base.domain.core.util.resources.ResourceReader.class);
    ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader dynamicResourceReader = (ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader) targetScope.getInstance(ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader.class);
    ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService analyticsService = (ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService) targetScope.getInstance(ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService.class);
    ru.ralvodex.dallavik.domain.profile.ProfileModel profileModel = (ru.ralvodex.dallavik.domain.profile.ProfileModel) targetScope.getInstance(ru.ralvodex.dallavik.domain.profile.ProfileModel.class);
    // The "interceptor" name selects the named binding, not the plain WalletModel binding, and the
    // same holds for the next two lookups; a scope that binds these types only without that name
    // will not satisfy them.
    ru.ralvodex.dallavik.domain.wallet.WalletModel registrationUseCases = (ru.ralvodex.dallavik.domain.wallet.WalletModel) targetScope.getInstance(ru.ralvodex.dallavik.domain.wallet.WalletModel.class, "interceptor");
    ru.ralvodex.dallavik.domain.wallet.BankBindingModel bankBindingModel = (ru.ralvodex.dallavik.domain.wallet.BankBindingModel) targetScope.getInstance(ru.ralvodex.dallavik.domain.wallet.BankBindingModel.class, "interceptor");
    ru.ralvodex.dallavik.domain.wallet.WalletSettingsModel walletSettingsModel = (ru.ralvodex.dallavik.domain.wallet.WalletSettingsModel) targetScope.getInstance(ru.ralvodex.dallavik.domain.wallet.WalletSettingsModel.class, "interceptor");
    ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel deeplinksModel = (ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel) targetScope.getInstance(ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel.class);
    ru.ralvodex.dallavik.ui.core.utils.BarcodeRenderer barcodeRenderer = (ru.ralvodex.dallavik.ui.core.utils.BarcodeRenderer) targetScope.getInstance(ru.ralvodex.dallavik.ui.core.utils.BarcodeRenderer.class);
    ru.ralvodex.dallavik.domain.tickets.ModelTickets ticketsModel = (ru.ralvodex.dallavik.domain.tickets.ModelTickets) targetScope.getInstance(ru.ralvodex.dallavik.domain.tickets.ModelTickets.class);
    ru.ralvodex.base.core.util.ConnectivityService connectivityService = (ru.ralvodex.base.core.util.ConnectivityService) targetScope.getInstance(ru.ralvodex.base.core.util.ConnectivityService.class);
    ru.ralvodex.base.domain.core.util.config.ConfigApp configApp = (ru.ralvodex.base.domain.core.util.config.ConfigApp) targetScope.getInstance(ru.ralvodex.base.domain.core.util.config.ConfigApp.class);
    // The argument order must match the constructor's parameter order; every dependency has a
    // distinct type, so a swap fails to compile rather than mixing up services.
    return new ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodePresenter(appSchedulers, params, router, resourceReader, dynamicResourceReader, analyticsService, profileModel, registrationUseCases, bankBindingModel, walletSettingsModel, deeplinksModel, barcodeRenderer, ticketsModel, connectivityService, configApp);
  }

  /**
   * With no scope annotation, the presenter is not tied to a particular scope and is built in
   * whichever scope requests it.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * These five flags all return false, telling Toothpick the presenter is neither a singleton nor
   * releasable, so no instance is kept between lookups.
   */
  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
