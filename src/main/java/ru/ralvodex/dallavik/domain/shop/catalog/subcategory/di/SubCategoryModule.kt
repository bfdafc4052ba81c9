/*
 * Toothpick module that first adds the catalog repository bindings to itself, then binds
 * SubCategoryModel to its implementation.
 */
package ru.ralvodex.dallavik.domain.shop.catalog.subcategory.di

import ru.ralvodex.dallavik.domain.shop.catalog.subcategory.SubCategoryModel
import ru.ralvodex.dallavik.domain.shop.catalog.subcategory.SubCategoryModelImpl
import ru.ralvodex.dallavik.repository.shop.catalog.di.RepositoriesCatalogBindings
import toothpick.config.Module

class SubCategoryModule : Module() {
    init {
        val catalogBindings = RepositoriesCatalogBindings
        catalogBindings.bindInto(this)
        // singleton() makes the scope return one shared SubCategoryModelImpl for every
        // SubCategoryModel lookup.
        bind(SubCategoryModel::class.java).to(SubCategoryModelImpl::class.java).singleton()
    }
}
