/*
 * Builds a CardBarcodePresenter for Toothpick by taking each of its thirteen constructor
 * dependencies from the scope it is asked from and passing them on in the constructor's order.
 * WalletModel and WalletSettingsModel are looked up under the name "interceptor", so bindings with
 * that name must exist for both. The other dependencies are looked up by class alone. The target
 * scope is the given scope and every annotation query answers false, so the presenter is tied to
 * no particular scope.
 */
package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.core.util.ConnectivityService;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.domain.profile.ProfileModel;
import ru.ralvodex.dallavik.domain.tickets.ModelTickets;
import ru.ralvodex.dallavik.domain.wallet.WalletModel;
import ru.ralvodex.dallavik.domain.wallet.WalletSettingsModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;
import ru.ralvodex.dallavik.ui.core.utils.BarcodeRenderer;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class CardBarcodePresenter__Factory implements Factory<CardBarcodePresenter> {
  @Override
  public CardBarcodePresenter createInstance(Scope scope) {
    // Resolving from the scope returned by getTargetScope means bindings from the caller's own
    // scope, or from its parents, supply the dependencies.
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    CardBarcodeScreen.Params params = targetScope.getInstance(CardBarcodeScreen.Params.class);
    Router router = targetScope.getInstance(Router.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    AnalyticsService analyticsService = targetScope.getInstance(AnalyticsService.class);
    ProfileModel profileModel = targetScope.getInstance(ProfileModel.class);
    WalletModel walletModel = targetScope.getInstance(WalletModel.class, "interceptor");
    WalletSettingsModel settingsModel = targetScope.getInstance(WalletSettingsModel.class, "interceptor");
    DeeplinksModel deeplinksModel = targetScope.getInstance(DeeplinksModel.class);
    BarcodeRenderer renderer = targetScope.getInstance(BarcodeRenderer.class);
    ModelTickets ticketsModel = targetScope.getInstance(ModelTickets.class);
    ConnectivityService connectivityService = targetScope.getInstance(ConnectivityService.class);
    // Each call builds a new presenter from the resolved dependencies, and nothing is kept in this
    // factory between calls.
    return new CardBarcodePresenter(appSchedulers, params, router, resourceReader, dynamicResourceReader, analyticsService, profileModel, walletModel, settingsModel, deeplinksModel, renderer, ticketsModel, connectivityService);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Reporting no releasable, scope or singleton flags makes the presenter an unscoped binding, so
   * it is not kept for reuse.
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
  public boolean hasProvidesSingletonAnnotation() {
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
}
