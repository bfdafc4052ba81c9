/*
 * Builds a FundingPresenter for the Toothpick injector by taking each of its eight constructor
 * dependencies from the requesting scope and passing them to the constructor in a fixed order.
 * Every annotation flag reports false, and getTargetScope returns its argument. So lookups happen
 * in whichever scope asks for the presenter, and that scope does not keep the result as a
 * singleton.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel;
import ru.ralvodex.dallavik.domain.wallet.BankBindingModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;

import toothpick.Factory;
import toothpick.Scope;

public final class FundingPresenter__Factory implements Factory<FundingPresenter> {
  @Override
  public FundingPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    Router router = targetScope.getInstance(Router.class);
    // The bank binding model is looked up under the name "interceptor", so it needs a binding
    // registered under that name, not the unnamed one.
    BankBindingModel bankBindingModel = targetScope.getInstance(BankBindingModel.class, "interceptor");
    ResourceReader appResourceReader = targetScope.getInstance(ResourceReader.class);
    DynamicResourceReader dynamicResourceReader = targetScope.getInstance(DynamicResourceReader.class);
    DeeplinksModel deeplinksModel = targetScope.getInstance(DeeplinksModel.class);
    // Screen parameters also come from the scope, so they must be bound there or in a parent scope
    // before the presenter is requested.
    FundingScreen.Params screenParams = targetScope.getInstance(FundingScreen.Params.class);
    AnalyticsService analyticsService = targetScope.getInstance(AnalyticsService.class);
    return new FundingPresenter(appSchedulers, router, bankBindingModel, appResourceReader, dynamicResourceReader, deeplinksModel, screenParams, analyticsService);
  }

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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
