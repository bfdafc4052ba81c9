/*
 * Builds OrderRepositoryImpl from the "Online" WestpowerApi and the default
 * ShoppingCartDataSource, both fetched from the scope that requested the repository.
 * getTargetScope returns that scope unchanged, and with all annotation flags false the factory
 * leaves instance lifetime to the scope's own bindings. Each createInstance call still constructs
 * a new repository.
 */
package ru.ralvodex.dallavik.repository.shop;

import toothpick.Factory;
import toothpick.Scope;

public final class OrderRepositoryImpl__Factory implements Factory<ru.ralvodex.dallavik.repository.shop.OrderRepositoryImpl> {
  @Override public ru.ralvodex.dallavik.repository.shop.OrderRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ru.ralvodex.dallavik.data.network.api.WestpowerApi westpowerApi = (ru.ralvodex.dallavik.data.network.api.WestpowerApi) targetScope.getInstance(ru.ralvodex.dallavik.data.network.api.WestpowerApi.class, "Online");
    // Unlike the API, the data source is unqualified, so every repository built here receives
    // whatever the default ShoppingCartDataSource binding yields.
    ru.ralvodex.dallavik.repository.datamappers.datasource.ShoppingCartDataSource cartDataSource = (ru.ralvodex.dallavik.repository.datamappers.datasource.ShoppingCartDataSource) targetScope.getInstance(ru.ralvodex.dallavik.repository.datamappers.datasource.ShoppingCartDataSource.class);
    return new ru.ralvodex.dallavik.repository.shop.OrderRepositoryImpl(westpowerApi, cartDataSource);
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
