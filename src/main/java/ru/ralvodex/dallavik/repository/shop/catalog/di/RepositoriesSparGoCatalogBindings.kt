/*
 * Registers SparGoCatalogRepositoryImpl as the single instance served for SparGoCatalogRepository
 * within whichever scope installs this module.
 */
package ru.ralvodex.dallavik.repository.shop.catalog.di

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.repository.shop.catalog.SparGoCatalogRepository
import ru.ralvodex.dallavik.repository.shop.catalog.SparGoCatalogRepositoryImpl
import toothpick.config.Module

object RepositoriesSparGoCatalogBindings : ToothpickModuleBindings {
  override fun bindInto(module: Module) {
    with(module) {
      // The same implementation class also backs SearchRepository when
      // GoRepositoriesSearchBindings is installed.
      bind(SparGoCatalogRepository::class.java).to(SparGoCatalogRepositoryImpl::class.java).singleton()
    }
  }
}
