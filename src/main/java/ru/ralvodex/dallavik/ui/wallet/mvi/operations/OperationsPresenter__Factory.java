/*
 * Toothpick factory for OperationsPresenter. createInstance resolves eight dependencies from the
 * given scope and passes them to the constructor in its declared order. Every annotation query
 * returns false, so no singleton, scope or releasable behaviour is reported, and each call builds
 * a new presenter.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.operations;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.config.ConfigApp;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.domain.wallet.WalletHistoryModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class OperationsPresenter__Factory implements Factory<OperationsPresenter> {
  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public OperationsPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    Router router = targetScope.getInstance(Router.class);
    // The history model is requested under the name "interceptor", so only a binding registered
    // with that name satisfies it; an unnamed WalletHistoryModel binding is not used here.
    WalletHistoryModel interceptorWalletHistoryModel = targetScope.getInstance(WalletHistoryModel.class, "interceptor");
    ConfigApp configApp = targetScope.getInstance(ConfigApp.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    // Screen params are also looked up in the scope, so they must be bound there before the
    // presenter is created.
    OperationsScreen.Params params = targetScope.getInstance(OperationsScreen.Params.class);
    DeeplinksModel deeplinksModel = targetScope.getInstance(DeeplinksModel.class);
    AnalyticsService analyticsService = targetScope.getInstance(AnalyticsService.class);
    return new OperationsPresenter(appSchedulers
        , router
        , interceptorWalletHistoryModel
        , configApp
        , resourceReader
        , params
        , deeplinksModel
        , analyticsService);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
