/*
 * Wires ShoppingCartUpdateRepository into a Toothpick module. bindInto first installs
 * GoDataSourceShoppingCartBindings, then binds the repository to
 * ShoppingCartUpdateRepositoryProvider, which combines the "Go"-named WestpowerApi with the
 * injected ShoppingCartDataSource into a ShoppingCartUpdateRepositoryImpl.
 */
package ru.ralvodex.dallavik.repository.shop.di

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.data.network.api.WestpowerApi
import ru.ralvodex.dallavik.repository.datamappers.datasource.ShoppingCartDataSource
import ru.ralvodex.dallavik.repository.datamappers.datasource.di.GoDataSourceShoppingCartBindings
import ru.ralvodex.dallavik.repository.shop.ShoppingCartUpdateRepository
import ru.ralvodex.dallavik.repository.shop.ShoppingCartUpdateRepositoryImpl
import toothpick.config.Module

object RepositoriesGoShoppingCartUpdateBindings : ToothpickModuleBindings {
  override fun bindInto(module: Module) {
    with(module) {
      // Installs GoDataSourceShoppingCartBindings into this same module before the repository
      // binding. RepositoriesGoOrderCreationBindings reaches this call through its own bindInto.
      GoDataSourceShoppingCartBindings.bindInto(module)
      // singleton() applies to this provider-class binding; the repository handed out is whatever
      // get() returns.
      bind(ShoppingCartUpdateRepository::class.java).toProvider(ShoppingCartUpdateRepositoryProvider::class.java)
          .singleton()
    }
  }


  class ShoppingCartUpdateRepositoryProvider @Inject constructor(
      @Named("Go") val westpowerApi: WestpowerApi,
      val shoppingCartDataSource: ShoppingCartDataSource
  ) : Provider<ShoppingCartUpdateRepository> {
    /**
     * Builds a new ShoppingCartUpdateRepositoryImpl on each call, passing the two injected
     * dependencies through as they are.
     */
    override fun get(): ShoppingCartUpdateRepository {
      return ShoppingCartUpdateRepositoryImpl(westpowerApi, shoppingCartDataSource)
    }
  }

}
