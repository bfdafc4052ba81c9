/*
 * Supplies DeliveryShopRepositoryImpl with the same two inputs as the delivery repository. These
 * are the WestpowerApi from the "Online" named binding and the default ShoppingCartDataSource,
 * both resolved in the scope that made the request. The cart data source comes from a single
 * binding, so repositories built in the same scope see whatever object that binding hands out.
 */
package ru.ralvodex.dallavik.repository.shop;

import toothpick.Factory;
import toothpick.Scope;

public final class DeliveryShopRepositoryImpl__Factory implements Factory<ru.ralvodex.dallavik.repository.shop.DeliveryShopRepositoryImpl> {
  @Override public ru.ralvodex.dallavik.repository.shop.DeliveryShopRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ru.ralvodex.dallavik.data.network.api.WestpowerApi westpowerApi = (ru.ralvodex.dallavik.data.network.api.WestpowerApi) targetScope.getInstance(ru.ralvodex.dallavik.data.network.api.WestpowerApi.class, "Online");
    // The data source is passed second, matching the constructor's parameter order.
    ru.ralvodex.dallavik.repository.datamappers.datasource.ShoppingCartDataSource cartDataSource = (ru.ralvodex.dallavik.repository.datamappers.datasource.ShoppingCartDataSource) targetScope.getInstance(ru.ralvodex.dallavik.repository.datamappers.datasource.ShoppingCartDataSource.class);
    return new ru.ralvodex.dallavik.repository.shop.DeliveryShopRepositoryImpl(westpowerApi, cartDataSource);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
