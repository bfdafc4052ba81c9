/*
 * Builds a DocumentWalletPresenter for Toothpick by taking each constructor dependency out of the
 * given scope and passing them in constructor order; the remaining methods report which lifecycle
 * annotations the presenter carries.
 */
package ru.ralvodex.dallavik.ui.document.mvi.document;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.core.util.ConnectivityService;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.wallet.WalletSettingsModel;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentWalletPresenter__Factory implements Factory<DocumentWalletPresenter> {
  @Override
  public DocumentWalletPresenter createInstance(Scope scope) {
    // Dependencies are resolved in the scope passed in, since getTargetScope returns it unchanged.
    Scope targetScope = this.getTargetScope(scope);
    DocumentWalletScreen.Params params = targetScope.getInstance(DocumentWalletScreen.Params.class);
    Router router = targetScope.getInstance(Router.class);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    ConnectivityService connectivityService = targetScope.getInstance(ConnectivityService.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    // Only this dependency is looked up by the name "wallet_settings", so a binding of
    // WalletSettingsModel without that name does not satisfy it.
    WalletSettingsModel walletSettingsModel = targetScope.getInstance(WalletSettingsModel.class, "wallet_settings");
    return new DocumentWalletPresenter(params, router, appSchedulers, connectivityService, resourceReader, walletSettingsModel);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * This and the following flags all return false: the presenter declares no releasable, scope,
   * singleton or provides annotation.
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
}
