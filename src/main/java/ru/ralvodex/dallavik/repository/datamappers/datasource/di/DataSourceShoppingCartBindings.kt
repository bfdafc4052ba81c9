/*
 * Binds the cart data source to the provider that builds it for shop id 1, and marks that binding
 * singleton in whichever module it is installed into.
 */
package ru.ralvodex.dallavik.repository.datamappers.datasource.di

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.repository.datamappers.datasource.ShoppingCartDataSource
import ru.ralvodex.dallavik.repository.datamappers.datasource.di.provider.OnlineShoppingCartDatasourceProvider
import toothpick.config.Module

object DataSourceShoppingCartBindings : ToothpickModuleBindings {
  override fun bindInto(module: Module): Unit =
      with(module) {
        
        bind(ShoppingCartDataSource::class.java)
            .toProvider(OnlineShoppingCartDatasourceProvider::class.java)
            .singleton()
      }
}
