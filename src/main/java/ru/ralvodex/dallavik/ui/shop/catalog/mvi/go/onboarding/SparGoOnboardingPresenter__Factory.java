/*
 * Creates a SparGoOnboardingPresenter for Toothpick. createInstance resolves the five constructor
 * dependencies from the scope it receives and passes them in order. getTargetScope returns that
 * scope unchanged, and every annotation flag is false, so the injector builds a new, unscoped
 * presenter on each request instead of caching one.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.onboarding;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.config.MarketPlaceConfig;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.ui.routing.ShopTabRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class SparGoOnboardingPresenter__Factory implements Factory<SparGoOnboardingPresenter> {
  @Override
  public SparGoOnboardingPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Lookups follow the constructor's parameter order, which must match the argument list of the
    // new call below.
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    Router router = targetScope.getInstance(Router.class);
    ShopTabRouter shopTabRouter = targetScope.getInstance(ShopTabRouter.class);
    MarketPlaceConfig marketPlaceConfig = targetScope.getInstance(MarketPlaceConfig.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    return new SparGoOnboardingPresenter(appSchedulers, router, shopTabRouter, marketPlaceConfig, resourceReader);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
