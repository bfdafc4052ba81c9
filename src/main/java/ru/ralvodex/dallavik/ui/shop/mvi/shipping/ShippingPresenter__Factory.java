/*
 * Creates ShippingPresenter instances for the Toothpick dependency-injection library by resolving
 * each of the presenter's eleven dependencies from a scope and passing them to its constructor.
 * The target scope is the scope passed in, and every annotation flag is false, so this factory
 * asks for no singleton caching or releasing. Each call to createInstance therefore builds a new
 * presenter wired from the bindings that scope can reach.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.base.ui.mvi.core.routing.Router;
import ru.ralvodex.dallavik.domain.shop.shipping.ShippingModel;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.AddressToStringTransformer;
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.transformer.LocalDateToShippingDateUiTransformer;
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.transformer.ShippingMethodToShippingMethodUiTransformer;
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.transformer.ShippingTimeToShippingTimeUiTransformer;
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.CartItemToUnavailableProductTransformer;
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.MoneyToTextTransformer;

import toothpick.Factory;
import toothpick.Scope;

public final class ShippingPresenter__Factory implements Factory<ShippingPresenter> {
  /**
   * Builds one presenter per call. Every dependency is fetched from the same target scope before
   * the constructor runs, and the arguments follow the constructor's parameter order.
   */
  @Override public ShippingPresenter createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so all lookups below happen in the scope that
    // requested the presenter.
    Scope targetScope = getTargetScope(scope);
    LocalDateToShippingDateUiTransformer localDateToShippingDateUiTransformer = targetScope.getInstance(LocalDateToShippingDateUiTransformer.class);
    ShippingTimeToShippingTimeUiTransformer shippingTimeToShippingTimeUiTransformer = targetScope.getInstance(ShippingTimeToShippingTimeUiTransformer.class);
    ShippingMethodToShippingMethodUiTransformer shippingMethodToShippingMethodUiTransformer = targetScope.getInstance(ShippingMethodToShippingMethodUiTransformer.class);
    CartItemToUnavailableProductTransformer cartItemToUnavailableProductTransformer = targetScope.getInstance(CartItemToUnavailableProductTransformer.class);
    MoneyToTextTransformer moneyToTextTransformer = targetScope.getInstance(MoneyToTextTransformer.class);
    AddressToStringTransformer addressToStringTransformer = targetScope.getInstance(AddressToStringTransformer.class);
    ShippingModel shippingModel = targetScope.getInstance(ShippingModel.class);
    ResourceReader resourceReader = targetScope.getInstance(ResourceReader.class);
    AnalyticsService analyticsService = targetScope.getInstance(AnalyticsService.class);
    Router router = targetScope.getInstance(Router.class);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    return new ShippingPresenter(
       localDateToShippingDateUiTransformer
    ,  shippingTimeToShippingTimeUiTransformer
    ,  shippingMethodToShippingMethodUiTransformer
    ,  cartItemToUnavailableProductTransformer
    ,  moneyToTextTransformer
    ,  addressToStringTransformer
    ,  shippingModel
    ,  resourceReader
    ,  analyticsService
    ,  router
    ,  appSchedulers
    );
  }
  /**
   * These flags tell Toothpick which class annotations to honour. All six return false, so the
   * presenter is neither scoped nor a singleton and is never released or reused by this factory.
   */
  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
  @Override public boolean hasScopeAnnotation() {
    return false;
  }
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
