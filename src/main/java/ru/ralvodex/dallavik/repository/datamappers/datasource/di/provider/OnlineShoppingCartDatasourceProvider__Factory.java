/*
 * Creates OnlineShoppingCartDatasourceProvider for Toothpick and gives it the ShopDatabase from
 * the scope returned by getTargetScope. Unlike ShoppingCartDataSourceImpl, the provider takes no
 * ShopId here.
 */
package ru.ralvodex.dallavik.repository.datamappers.datasource.di.provider;

import ru.ralvodex.dallavik.data.storage.db.ShopDatabase;

import toothpick.Factory;
import toothpick.Scope;

public final class OnlineShoppingCartDatasourceProvider__Factory implements Factory<OnlineShoppingCartDatasourceProvider> {
  @Override
  public OnlineShoppingCartDatasourceProvider createInstance(Scope scope) {
    ShopDatabase shopDatabase = (ShopDatabase) getTargetScope(scope)
        .getInstance(ru.ralvodex.dallavik.data.storage.db.ShopDatabase.class);
    return new OnlineShoppingCartDatasourceProvider(shopDatabase);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returns the caller's scope, so the database comes from the same scope that requested the
    // provider. All annotation flags below are false, so this factory asks for no caching or
    // release.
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
