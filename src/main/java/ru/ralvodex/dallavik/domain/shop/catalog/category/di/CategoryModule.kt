/*
 * Sets up injection for category loading: adds the catalog repository bindings, then exposes
 * CategoryModelImpl as the CategoryModel.
 */
package ru.ralvodex.dallavik.domain.shop.catalog.category.di

import ru.ralvodex.dallavik.domain.shop.catalog.category.CategoryModel
import ru.ralvodex.dallavik.domain.shop.catalog.category.CategoryModelImpl
import ru.ralvodex.dallavik.repository.shop.catalog.di.RepositoriesCatalogBindings
import toothpick.config.Module

class CategoryModule : Module() {

  init {
    RepositoriesCatalogBindings.bindInto(this)

    // Because of singleton(), everything injected from this module's scope gets one shared
    // instance.
    bind(CategoryModel::class.java).to(CategoryModelImpl::class.java).singleton()
  }
}
