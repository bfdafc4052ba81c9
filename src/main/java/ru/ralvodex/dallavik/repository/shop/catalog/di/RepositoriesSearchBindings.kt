/*
 * Binds SearchRepository in the given Toothpick module to CatalogRepositoryImpl, as a singleton
 * for the installing scope.
 */
package ru.ralvodex.dallavik.repository.shop.catalog.di

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.repository.shop.catalog.CatalogRepositoryImpl
import ru.ralvodex.dallavik.repository.shop.catalog.SearchRepository
import toothpick.config.Module

object RepositoriesSearchBindings : ToothpickModuleBindings {
  override fun bindInto(module: Module) {
    with(module) {
      // GoRepositoriesSearchBindings maps the same key to SparGoCatalogRepositoryImpl instead.
      bind(SearchRepository::class.java).to(CatalogRepositoryImpl::class.java).singleton()
    }
  }
}
