/*
 * Builds a ShoppingCartPresenter for the Toothpick dependency injector. createInstance resolves
 * each of the ten constructor dependencies from the scope that getTargetScope returns, which is
 * the scope it was given, and passes them to the constructor in its declared order. Every
 * annotation flag reports false, so the injector treats the presenter as unscoped and neither
 * caches nor releases it.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.dynamiclinks.DynamicLinksCreater;
import ru.ralvodex.dallavik.domain.shop.shoppingcart.ShoppingCartModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.CartItemToProductTransformer;
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.CartItemToUnavailableProductTransformer;
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.MoneyToTextTransformer;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unused")
public final class ShoppingCartPresenter__Factory implements Factory<ShoppingCartPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public ShoppingCartPresenter createInstance(Scope scope) {
    // Because getTargetScope returns its argument, every lookup happens in the caller's scope.
    // That scope must already bind each type below, including the screen Params, or getInstance
    // fails for that type.
    Scope parentScope = getTargetScope(scope);
    Router router = parentScope.getInstance(Router.class);
    ShoppingCartModel shoppingCartModel = parentScope.getInstance(ShoppingCartModel.class);
    DynamicLinksCreater dynamicLinkCreator = parentScope.getInstance(DynamicLinksCreater.class);
    ResourceReader resourceReader = parentScope.getInstance(ResourceReader.class);
    AnalyticsService analyticsService = parentScope.getInstance(AnalyticsService.class);
    CartItemToProductTransformer cartItemToProductTransformer = parentScope.getInstance(CartItemToProductTransformer.class);
    MoneyToTextTransformer moneyToTextTransformer = parentScope.getInstance(MoneyToTextTransformer.class);
    ShoppingCartScreen.Params params = parentScope.getInstance(ShoppingCartScreen.Params.class);
    CartItemToUnavailableProductTransformer cartItemToUnavailableProductTransformer = parentScope.getInstance(CartItemToUnavailableProductTransformer.class);
    AppSchedulers appSchedulers = parentScope.getInstance(AppSchedulers.class);
    // A new presenter is created on each call, since no flag below asks the injector to keep a
    // single instance.
    return new ShoppingCartPresenter(router, shoppingCartModel, dynamicLinkCreator, resourceReader, analyticsService, cartItemToProductTransformer, moneyToTextTransformer, params, cartItemToUnavailableProductTransformer, appSchedulers);
  }

  /**
   * These five flags tell Toothpick how to cache the result; all return false, so no instance is
   * shared between calls or released by scope.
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
