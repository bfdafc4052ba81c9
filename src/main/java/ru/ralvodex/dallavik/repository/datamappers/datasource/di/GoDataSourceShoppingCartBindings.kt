/*
 * Binds the cart data source to a nested provider that builds it for shop id 2. That id is the
 * only difference from the other binding object, which uses id 1, and it keeps each shop's cart
 * rows apart in the shared database.
 */
package ru.ralvodex.dallavik.repository.datamappers.datasource.di

import javax.inject.Inject
import javax.inject.Provider
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.data.storage.db.ShopDatabase
import ru.ralvodex.dallavik.repository.datamappers.datasource.ShoppingCartDataSource
import ru.ralvodex.dallavik.repository.datamappers.datasource.ShoppingCartDataSourceImpl
import toothpick.config.Module

object GoDataSourceShoppingCartBindings : ToothpickModuleBindings {
  override fun bindInto(module: Module): Unit =
      with(module) {
        bind(ShoppingCartDataSource::class.java)
            .toProvider(GoShoppingCartDatasourceProvider::class.java)
            .singleton()
      }
  
  class GoShoppingCartDatasourceProvider @Inject constructor(
    private val shopDatabase: ShopDatabase
  ) : Provider<ShoppingCartDataSource> {
    /**
     * Each call builds a new source, and the provider holds no cached instance.
     */
    override fun get(): ShoppingCartDataSource =
        ShoppingCartDataSourceImpl(
            shopId = ShoppingCartDataSource.ShopId(2),
            shopDatabase = shopDatabase
        )
  }
}
