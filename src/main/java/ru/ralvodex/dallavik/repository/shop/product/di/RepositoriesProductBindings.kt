/*
 * Like the Go variant, but pulls in the standard shopping cart data source bindings before binding
 * ProductRepository to its implementation as a singleton.
 */
package ru.ralvodex.dallavik.repository.shop.product.di

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.repository.datamappers.datasource.di.DataSourceShoppingCartBindings
import ru.ralvodex.dallavik.repository.shop.product.ProductRepository
import ru.ralvodex.dallavik.repository.shop.product.ProductRepositoryImpl

import toothpick.config.Module

object RepositoriesProductBindings : ToothpickModuleBindings {

    override fun bindInto(module: Module) {
        DataSourceShoppingCartBindings.bindInto(module)

        // The bound implementation needs CatalogApi from the module's scope.
        module.bind(ProductRepository::class.java)
            .to(ProductRepositoryImpl::class.java)
            .singleton()
    }
}
