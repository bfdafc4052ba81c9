/*
 * Creates ShoppingCartCatalogModelImpl for Toothpick. It resolves a QuantityChanger, schedulers, a
 * ShoppingCartRepository, an AnalyticsService and an OverloadPersistence from the requesting
 * scope, then passes them to the constructor in that order. Every annotation flag is false, so the
 * model is unscoped and not cached between requests.
 */
package ru.ralvodex.dallavik.domain.shop.shoppingcart.product;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.dallavik.data.storage.persistence.OverloadPersistence;
import ru.ralvodex.dallavik.domain.shop.shoppingcart.QuantityChanger;
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService;
import ru.ralvodex.dallavik.repository.shop.ShoppingCartRepository;

import toothpick.Factory;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings({
    "unchecked",
})
public final class ShoppingCartCatalogModelImpl__Factory implements Factory<ShoppingCartCatalogModelImpl> {
  @Override
  public ShoppingCartCatalogModelImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // As with the cart model factory, resolving QuantityChanger may build a QuantityChangerImpl
    // and its QuantityFormatter in this scope.
    QuantityChanger quantityChanger = targetScope.getInstance(QuantityChanger.class);
    AppSchedulers appSchedulers = targetScope.getInstance(AppSchedulers.class);
      ShoppingCartRepository repository = targetScope.getInstance(ShoppingCartRepository.class);
    AnalyticsService analyticsService = targetScope.getInstance(AnalyticsService.class);
    // Unlike ShoppingCartModelImpl__Factory, this factory takes no ShoppingCartUpdateRepository.
    // Instead it adds an OverloadPersistence from the data storage package as the final
    // constructor argument.
    OverloadPersistence overloadPersistence = targetScope.getInstance(OverloadPersistence.class);
    return new ShoppingCartCatalogModelImpl(quantityChanger, appSchedulers, repository, analyticsService, overloadPersistence);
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
