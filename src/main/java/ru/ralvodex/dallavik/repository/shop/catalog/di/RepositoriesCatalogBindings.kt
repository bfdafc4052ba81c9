/*
 * Adds one binding to a Toothpick module that answers CatalogRepository requests with a single
 * CatalogRepositoryImpl for the scope holding the module.
 */
package ru.ralvodex.dallavik.repository.shop.catalog.di

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.repository.shop.catalog.CatalogRepository
import ru.ralvodex.dallavik.repository.shop.catalog.CatalogRepositoryImpl
import toothpick.config.Module

object RepositoriesCatalogBindings : ToothpickModuleBindings {
  override fun bindInto(module: Module) {
    with(module) {
      // CatalogRepositoryImpl also backs SearchRepository when RepositoriesSearchBindings is
      // installed.
      bind(CatalogRepository::class.java).to(CatalogRepositoryImpl::class.java).singleton()
    }
  }
}
