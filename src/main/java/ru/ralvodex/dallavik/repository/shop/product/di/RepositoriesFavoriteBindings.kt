/*
 * Adds the shopping cart data source bindings, then exposes ProductRepositoryImpl under the
 * narrower FavoriteRepository interface as a singleton.
 */
package ru.ralvodex.dallavik.repository.shop.product.di

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.repository.datamappers.datasource.di.DataSourceShoppingCartBindings
import ru.ralvodex.dallavik.repository.shop.product.FavoriteRepository
import ru.ralvodex.dallavik.repository.shop.product.ProductRepositoryImpl

import toothpick.config.Module

object RepositoriesFavoriteBindings : ToothpickModuleBindings {
    override fun bindInto(module: Module) {
        DataSourceShoppingCartBindings.bindInto(module)

        // Only the favourites methods are visible through this binding, though the full
        // implementation is constructed.
        module.bind(FavoriteRepository::class.java)
            .to(ProductRepositoryImpl::class.java)
            .singleton()
    }
}
