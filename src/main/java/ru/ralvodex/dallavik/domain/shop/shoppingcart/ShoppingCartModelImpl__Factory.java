/*
 * Builds ShoppingCartModelImpl for Toothpick. It resolves five collaborators from the requesting
 * scope: a QuantityChanger, schedulers, an AnalyticsService, a ShoppingCartUpdateRepository and a
 * ShoppingCartRepository. These are then passed to the constructor in that order. All annotation
 * flags return false, so the model is unscoped and a new one is created on every createInstance
 * call.
 */
package ru.ralvodex.dallavik.domain.shop.shoppingcart;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;
import ru.ralvodex.dallavik.repository.shop.ShoppingCartRepository;
import ru.ralvodex.dallavik.repository.shop.ShoppingCartUpdateRepository;

import toothpick.Factory;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings({
    "unchecked",
})
public final class ShoppingCartModelImpl__Factory implements Factory<ShoppingCartModelImpl> {
  @Override
  public ShoppingCartModelImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // If the scope resolves QuantityChanger through QuantityChangerImpl__Factory, this one call
    // also builds a QuantityChangerImpl and, in turn, the QuantityFormatter it needs, all from
    // this same scope.
    QuantityChanger quantityChanger = targetScope.getInstance(QuantityChanger.class);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
    AnalyticsService analyticsService = targetScope.getInstance(AnalyticsService.class);
      // The update repository comes before the cart repository here, matching the constructor's
      // fourth and fifth parameters.
      ShoppingCartUpdateRepository shoppingCartUpdateRepository = targetScope.getInstance(ShoppingCartUpdateRepository.class);
      ShoppingCartRepository shoppingCartRepository = targetScope.getInstance(ShoppingCartRepository.class);
    return new ShoppingCartModelImpl(quantityChanger, appSchedulers, analyticsService, shoppingCartUpdateRepository, shoppingCartRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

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
