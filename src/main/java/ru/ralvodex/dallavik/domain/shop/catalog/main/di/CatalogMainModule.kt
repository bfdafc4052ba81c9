/*
 * Toothpick module that registers the catalog and delivery initial request repository bindings,
 * then binds CatalogMainModel to its implementation.
 */
package ru.ralvodex.dallavik.domain.shop.catalog.main.di

import ru.ralvodex.dallavik.domain.shop.catalog.main.CatalogMainModel
import ru.ralvodex.dallavik.domain.shop.catalog.main.CatalogMainModelImpl
import ru.ralvodex.dallavik.repository.shop.catalog.di.RepositoriesCatalogBindings
import ru.ralvodex.dallavik.repository.shop.di.RepositoriesDeliveryInitialRequestBindings
import toothpick.config.Module

class CatalogMainModule : Module() {
    init {
        RepositoriesCatalogBindings.bindInto(this)
        RepositoriesDeliveryInitialRequestBindings.bindInto(this)

        // singleton() makes the scope hand out one shared CatalogMainModelImpl rather than a new
        // one per injection.
        bind(CatalogMainModel::class.java).to(CatalogMainModelImpl::class.java).singleton()
    }
}
