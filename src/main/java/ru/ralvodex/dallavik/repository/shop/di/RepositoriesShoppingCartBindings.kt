/*
 * Wires ShoppingCartRepository into a Toothpick module. bindInto first installs
 * DataSourceShoppingCartBindings, then binds the repository to ShoppingCartRepositoryProvider,
 * which builds ShoppingCartRepositoryImpl from the "Online"-named WestpowerApi and the injected
 * ShoppingCartDataSource.
 */
package ru.ralvodex.dallavik.repository.shop.di

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.data.network.api.WestpowerApi
import ru.ralvodex.dallavik.repository.datamappers.datasource.ShoppingCartDataSource
import ru.ralvodex.dallavik.repository.datamappers.datasource.di.DataSourceShoppingCartBindings
import ru.ralvodex.dallavik.repository.shop.ShoppingCartRepository
import ru.ralvodex.dallavik.repository.shop.ShoppingCartRepositoryImpl
import toothpick.config.Module

object RepositoriesShoppingCartBindings: ToothpickModuleBindings {
  override fun bindInto(module: Module) {
    with(module) {
      // Adds the DataSourceShoppingCartBindings bindings to this same module before the repository
      // binding. GoRepositoriesShoppingCartBindings binds the same key using the Go data-source
      // bindings instead.
      DataSourceShoppingCartBindings.bindInto(module)
      // singleton() is set on the provider-class binding; the repository comes from whatever get()
      // returns.
      bind(ShoppingCartRepository::class.java).toProvider(ShoppingCartRepositoryProvider::class.java).singleton()
    }
  }

  class ShoppingCartRepositoryProvider @Inject constructor(
      @Named("Online") val westpowerApi: WestpowerApi,
      val shoppingCartDataSource: ShoppingCartDataSource
  ) : Provider<ShoppingCartRepository> {
    /**
     * Builds a new ShoppingCartRepositoryImpl on every call from the two injected dependencies.
     */
    override fun get(): ShoppingCartRepository {
      return ShoppingCartRepositoryImpl(westpowerApi, shoppingCartDataSource)
    }
  }
}
