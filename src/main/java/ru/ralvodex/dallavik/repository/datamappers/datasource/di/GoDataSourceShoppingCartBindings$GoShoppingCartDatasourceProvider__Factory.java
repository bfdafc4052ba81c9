/*
 * Lets Toothpick build the nested class
 * GoDataSourceShoppingCartBindings.GoShoppingCartDatasourceProvider by resolving the shop database
 * from the scope and passing it to the constructor.
 */
package ru.ralvodex.dallavik.repository.datamappers.datasource.di;

import ru.ralvodex.dallavik.data.storage.db.ShopDatabase;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Wires GoShoppingCartDatasourceProvider with its dependency from the caller's scope. A new
 * instance is returned per call.
 */
public final class GoDataSourceShoppingCartBindings$GoShoppingCartDatasourceProvider__Factory implements Factory<GoDataSourceShoppingCartBindings.GoShoppingCartDatasourceProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public GoDataSourceShoppingCartBindings.GoShoppingCartDatasourceProvider createInstance(Scope scope) {
    // The database is looked up in the requesting scope, since getTargetScope hands that scope
    // back unchanged.
    Scope targetScope = getTargetScope(scope);
    ShopDatabase shopDatabase = (ShopDatabase) targetScope.getInstance(ShopDatabase.class);
    return new GoDataSourceShoppingCartBindings.GoShoppingCartDatasourceProvider(shopDatabase);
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

  /**
   * hasProvidesSingletonAnnotation and hasProvidesReleasableAnnotation both return false, so
   * Toothpick neither caches nor releases anything this class yields.
   */
  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
