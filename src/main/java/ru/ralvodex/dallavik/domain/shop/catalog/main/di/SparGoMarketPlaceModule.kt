/*
 * Toothpick module that adds the SparGo catalog repository bindings and binds SparGoCatalogModel
 * to SparGoCatalogModelImpl as one shared instance per installing scope.
 */
package ru.ralvodex.dallavik.domain.shop.catalog.main.di

import ru.ralvodex.dallavik.domain.shop.catalog.main.SparGoCatalogModel
import ru.ralvodex.dallavik.domain.shop.catalog.main.SparGoCatalogModelImpl
import ru.ralvodex.dallavik.repository.shop.catalog.di.RepositoriesSparGoCatalogBindings
import toothpick.config.Module

class SparGoMarketPlaceModule : Module() {
    init {
        RepositoriesSparGoCatalogBindings.bindInto(this)

        bind(SparGoCatalogModel::class.java).to(SparGoCatalogModelImpl::class.java).singleton()
    }
}
