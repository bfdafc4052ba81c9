/*
 * Adds the shopping cart data source bindings and then binds the cart update repository to an
 * injected provider that builds the implementation from the API marked Online and that data
 * source.
 */
package ru.ralvodex.dallavik.repository.shop.di

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.data.network.api.WestpowerApi
import ru.ralvodex.dallavik.repository.datamappers.datasource.ShoppingCartDataSource
import ru.ralvodex.dallavik.repository.datamappers.datasource.di.DataSourceShoppingCartBindings
import ru.ralvodex.dallavik.repository.shop.ShoppingCartUpdateRepository
import ru.ralvodex.dallavik.repository.shop.ShoppingCartUpdateRepositoryImpl

import toothpick.config.Module

object RepositoriesShoppingCartUpdateBindings : ToothpickModuleBindings {

    override fun bindInto(module: Module) {
        // Called first so that ShoppingCartDataSource, which the provider's constructor needs, is
        // bound in the same module.
        DataSourceShoppingCartBindings.bindInto(module)
        module.bind(ShoppingCartUpdateRepository::class.java)
            .toProvider(ShoppingCartUpdateRepositoryProvider::class.java)
            .singleton()
    }

    class ShoppingCartUpdateRepositoryProvider @Inject constructor(
        @Named("Online") private val westpowerApi: WestpowerApi,
        private val shoppingCartDataSource: ShoppingCartDataSource
    ) : Provider<ShoppingCartUpdateRepository> {

        /**
         * Each call creates a new implementation from the two injected dependencies; whether the
         * result is reused depends on the binding's singleton setting.
         */
        override fun get(): ShoppingCartUpdateRepository {
            return ShoppingCartUpdateRepositoryImpl(
                westpowerApi,
                shoppingCartDataSource
            )
        }
    }
}
