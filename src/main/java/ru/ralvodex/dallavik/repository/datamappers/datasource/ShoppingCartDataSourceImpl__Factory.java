/*
 * Builds ShoppingCartDataSourceImpl for Toothpick from a ShopId and the shop database, both
 * resolved from the scope that getTargetScope returns. All annotation flags are false.
 */
package ru.ralvodex.dallavik.repository.datamappers.datasource;

import ru.ralvodex.dallavik.data.storage.db.ShopDatabase;

import toothpick.Factory;
import toothpick.Scope;

public final class ShoppingCartDataSourceImpl__Factory implements Factory<ShoppingCartDataSourceImpl> {
  @Override
  public ShoppingCartDataSourceImpl createInstance(Scope scope) {
    Scope targetScope= getTargetScope(scope);
    // ShopId is looked up by its nested type, so its value comes from whatever the requesting
    // scope binds. Data sources built in scopes with different ShopId bindings receive different
    // ids.
    ShoppingCartDataSource.ShopId shopId = (ShoppingCartDataSource.ShopId) targetScope.getInstance(ru.ralvodex.dallavik.repository.datamappers.datasource.ShoppingCartDataSource.ShopId.class);
    ShopDatabase shopDatabase = (ShopDatabase) targetScope.getInstance(ru.ralvodex.dallavik.data.storage.db.ShopDatabase.class);
    return new ShoppingCartDataSourceImpl(shopId, shopDatabase);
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
  public boolean hasProvidesSingletonAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
