/*
 * Supplies ShoppingCartUpdateRepositoryImpl with the default, unnamed WestpowerApi and the
 * ShoppingCartDataSource, the same inputs the cart repository receives. Both are taken from the
 * scope that made the request. All annotation queries return false, so this factory gives
 * Toothpick no instruction to keep or release the instance.
 */
package ru.ralvodex.dallavik.repository.shop;

import toothpick.Factory;
import toothpick.Scope;

public final class ShoppingCartUpdateRepositoryImpl__Factory implements Factory<ru.ralvodex.dallavik.repository.shop.ShoppingCartUpdateRepositoryImpl> {
  @Override public ru.ralvodex.dallavik.repository.shop.ShoppingCartUpdateRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ru.ralvodex.dallavik.data.network.api.WestpowerApi westpowerApi = (ru.ralvodex.dallavik.data.network.api.WestpowerApi) targetScope.getInstance(ru.ralvodex.dallavik.data.network.api.WestpowerApi.class);
    ru.ralvodex.dallavik.repository.datamappers.datasource.ShoppingCartDataSource cartDataSource = (ru.ralvodex.dallavik.repository.datamappers.datasource.ShoppingCartDataSource) targetScope.getInstance(ru.ralvodex.dallavik.repository.datamappers.datasource.ShoppingCartDataSource.class);
    // The same data source binding feeds the cart, delivery and order repositories, so the objects
    // they receive depend on how that one binding is declared.
    return new ru.ralvodex.dallavik.repository.shop.ShoppingCartUpdateRepositoryImpl(westpowerApi, cartDataSource);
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
