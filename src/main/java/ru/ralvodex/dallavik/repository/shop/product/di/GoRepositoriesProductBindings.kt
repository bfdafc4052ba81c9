/*
 * Binds ProductRepository to ProductRepositoryImpl as a singleton after adding the Go variant of
 * the shopping cart data source bindings to the same module.
 */
package ru.ralvodex.dallavik.repository.shop.product.di

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.repository.datamappers.datasource.di.GoDataSourceShoppingCartBindings
import ru.ralvodex.dallavik.repository.shop.product.ProductRepository
import ru.ralvodex.dallavik.repository.shop.product.ProductRepositoryImpl

import toothpick.config.Module

object GoRepositoriesProductBindings : ToothpickModuleBindings {

    override fun bindInto(module: Module) {
        GoDataSourceShoppingCartBindings.bindInto(module)
        // Toothpick needs CatalogApi bound to construct the implementation.
        module.bind(ProductRepository::class.java)
            .to(ProductRepositoryImpl::class.java)
            .singleton()
    }
}
