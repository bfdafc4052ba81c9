/*
 * Binds GoOrderCreationRepository to GoOrderCreationRepositoryImpl as a singleton, after first
 * installing RepositoriesGoShoppingCartUpdateBindings into the same module.
 */
package ru.ralvodex.dallavik.repository.shop.di

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.repository.shop.GoOrderCreationRepository
import ru.ralvodex.dallavik.repository.shop.GoOrderCreationRepositoryImpl
import toothpick.config.Module

object RepositoriesGoOrderCreationBindings : ToothpickModuleBindings {
  override fun bindInto(module: Module) {
    with(module) {
      // This call chains further: RepositoriesGoShoppingCartUpdateBindings itself installs
      // GoDataSourceShoppingCartBindings, so one call here adds both sets of bindings.
      RepositoriesGoShoppingCartUpdateBindings.bindInto(module)
      bind(GoOrderCreationRepository::class.java).to(GoOrderCreationRepositoryImpl::class.java).singleton()
    }
  }
}
