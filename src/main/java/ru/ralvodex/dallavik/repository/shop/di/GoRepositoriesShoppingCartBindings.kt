/*
 * Wires ShoppingCartRepository into a Toothpick module. bindInto first adds the
 * GoDataSourceShoppingCartBindings bindings, then routes the repository through
 * ShoppingCartRepositoryProvider, which builds ShoppingCartRepositoryImpl from the "Go"-named
 * WestpowerApi and the injected ShoppingCartDataSource.
 */
package ru.ralvodex.dallavik.repository.shop.di

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.data.network.api.WestpowerApi
import ru.ralvodex.dallavik.repository.datamappers.datasource.ShoppingCartDataSource
import ru.ralvodex.dallavik.repository.datamappers.datasource.di.GoDataSourceShoppingCartBindings
import ru.ralvodex.dallavik.repository.shop.ShoppingCartRepository
import ru.ralvodex.dallavik.repository.shop.ShoppingCartRepositoryImpl
import toothpick.config.Module

object GoRepositoriesShoppingCartBindings: ToothpickModuleBindings {
  override fun bindInto(module: Module) {
    with(module) {
      // Installs GoDataSourceShoppingCartBindings into this same module before the repository
      // binding is added.
      GoDataSourceShoppingCartBindings.bindInto(module)
      // singleton() is applied to this provider-class binding; the repository object itself is
      // whatever get() returns.
      bind(ShoppingCartRepository::class.java).toProvider(ShoppingCartRepositoryProvider::class.java).singleton()
    }
  }

  class ShoppingCartRepositoryProvider @Inject constructor(
      @Named("Go") val westpowerApi: WestpowerApi,
      val shoppingCartDataSource: ShoppingCartDataSource
  ) : Provider<ShoppingCartRepository> {
    /**
     * Builds a new ShoppingCartRepositoryImpl on every call, passing the two injected dependencies
     * through unchanged.
     */
    override fun get(): ShoppingCartRepository {
      return ShoppingCartRepositoryImpl(westpowerApi, shoppingCartDataSource)
    }
  }
}
