/*
 * Builds DeliveryRepositoryImpl from a WestpowerApi and a ShoppingCartDataSource taken from the
 * requesting scope. The API is fetched under the name "Online", so it comes from a named binding
 * separate from any unnamed WestpowerApi binding. The cart data source is unnamed. All flags
 * return false, which leaves instance reuse up to the scope's bindings.
 */
package ru.ralvodex.dallavik.repository.shop;

import toothpick.Factory;
import toothpick.Scope;

public final class DeliveryRepositoryImpl__Factory implements Factory<ru.ralvodex.dallavik.repository.shop.DeliveryRepositoryImpl> {
  @Override public ru.ralvodex.dallavik.repository.shop.DeliveryRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // This is a named lookup: if no WestpowerApi binding is registered under "Online", the request
    // does not fall back to the unnamed one.
    ru.ralvodex.dallavik.data.network.api.WestpowerApi westpowerApi = (ru.ralvodex.dallavik.data.network.api.WestpowerApi) targetScope.getInstance(ru.ralvodex.dallavik.data.network.api.WestpowerApi.class, "Online");
    ru.ralvodex.dallavik.repository.datamappers.datasource.ShoppingCartDataSource cartDataSource = (ru.ralvodex.dallavik.repository.datamappers.datasource.ShoppingCartDataSource) targetScope.getInstance(ru.ralvodex.dallavik.repository.datamappers.datasource.ShoppingCartDataSource.class);
    return new ru.ralvodex.dallavik.repository.shop.DeliveryRepositoryImpl(westpowerApi, cartDataSource);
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
