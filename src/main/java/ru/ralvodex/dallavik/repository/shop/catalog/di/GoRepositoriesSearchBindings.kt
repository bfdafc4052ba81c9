/*
 * Puts one singleton binding into a Toothpick module, so that requests for SearchRepository are
 * served by SparGoCatalogRepositoryImpl.
 */
package ru.ralvodex.dallavik.repository.shop.catalog.di

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.repository.shop.catalog.SearchRepository
import ru.ralvodex.dallavik.repository.shop.catalog.SparGoCatalogRepositoryImpl
import toothpick.config.Module

object GoRepositoriesSearchBindings : ToothpickModuleBindings {
  override fun bindInto(module: Module) {
    with(module) {
      // RepositoriesSearchBindings binds this same SearchRepository key to CatalogRepositoryImpl
      // instead.
      bind(SearchRepository::class.java).to(SparGoCatalogRepositoryImpl::class.java).singleton()
    }
  }
}
