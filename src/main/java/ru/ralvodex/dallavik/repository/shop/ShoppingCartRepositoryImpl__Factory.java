/*
 * Assembles ShoppingCartRepositoryImpl from a WestpowerApi and a ShoppingCartDataSource resolved
 * in the requesting scope, then returns the new repository. Both lookups are unnamed. The API
 * therefore comes from the default WestpowerApi binding, not the one qualified as "Online" that
 * the delivery, order and payment factories request.
 */
package ru.ralvodex.dallavik.repository.shop;

import toothpick.Factory;
import toothpick.Scope;

public final class ShoppingCartRepositoryImpl__Factory implements Factory<ru.ralvodex.dallavik.repository.shop.ShoppingCartRepositoryImpl> {
  @Override public ru.ralvodex.dallavik.repository.shop.ShoppingCartRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // There is no name argument here, so the scope must hold an unqualified WestpowerApi binding,
    // which is a separate key from the "Online" one.
    ru.ralvodex.dallavik.data.network.api.WestpowerApi westpowerApi = (ru.ralvodex.dallavik.data.network.api.WestpowerApi) targetScope.getInstance(ru.ralvodex.dallavik.data.network.api.WestpowerApi.class);
    ru.ralvodex.dallavik.repository.datamappers.datasource.ShoppingCartDataSource cartDataSource = (ru.ralvodex.dallavik.repository.datamappers.datasource.ShoppingCartDataSource) targetScope.getInstance(ru.ralvodex.dallavik.repository.datamappers.datasource.ShoppingCartDataSource.class);
    return new ru.ralvodex.dallavik.repository.shop.ShoppingCartRepositoryImpl(westpowerApi, cartDataSource);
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
