/*
 * Adds two singleton bindings to a Toothpick module: ShoppingCartDataSource served through
 * OnlineShoppingCartDatasourceProvider, and OrderRepository served by OrderRepositoryImpl.
 */
package ru.ralvodex.dallavik.repository.shop.di

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.repository.datamappers.datasource.ShoppingCartDataSource
import ru.ralvodex.dallavik.repository.datamappers.datasource.di.provider.OnlineShoppingCartDatasourceProvider
import ru.ralvodex.dallavik.repository.shop.OrderRepository
import ru.ralvodex.dallavik.repository.shop.OrderRepositoryImpl
import toothpick.config.Module

object RepositoriesOrderBindings: ToothpickModuleBindings {
  override fun bindInto(module: Module) {
    with(module) {
      // Binds the data source directly here, while several other bindings objects get it by
      // calling DataSourceShoppingCartBindings or GoDataSourceShoppingCartBindings instead.
      bind(ShoppingCartDataSource::class.java).toProvider(OnlineShoppingCartDatasourceProvider::class.java).singleton()
      bind(OrderRepository::class.java).to(OrderRepositoryImpl::class.java).singleton()
    }
  }
}
