/*
 * Supplies the cart data source for shop id 1 and builds a new implementation over the injected
 * database on each get call; the default binding object uses this provider.
 */
package ru.ralvodex.dallavik.repository.datamappers.datasource.di.provider

import javax.inject.Inject
import javax.inject.Provider
import ru.ralvodex.dallavik.data.storage.db.ShopDatabase
import ru.ralvodex.dallavik.repository.datamappers.datasource.ShoppingCartDataSource
import ru.ralvodex.dallavik.repository.datamappers.datasource.ShoppingCartDataSourceImpl

class OnlineShoppingCartDatasourceProvider @Inject constructor(
  private val shopDatabase: ShopDatabase
) : Provider<ShoppingCartDataSource> {
  override fun get(): ShoppingCartDataSource =
      ShoppingCartDataSourceImpl(
          shopId = ShoppingCartDataSource.ShopId(1),
          shopDatabase = shopDatabase
      )
}
