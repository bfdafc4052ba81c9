/*
 * Adds one Toothpick singleton binding to the given module, from GoOrderRepository to
 * GoOrderRepositoryImpl.
 */
package ru.ralvodex.dallavik.repository.shop.di

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.repository.shop.GoOrderRepository
import ru.ralvodex.dallavik.repository.shop.GoOrderRepositoryImpl
import toothpick.config.Module

object GoRepositoriesOrderBindings: ToothpickModuleBindings {
  override fun bindInto(module: Module) {
    with(module) {
      // Unlike RepositoriesOrderBindings, this adds no ShoppingCartDataSource binding of its own.
      bind(GoOrderRepository::class.java).to(GoOrderRepositoryImpl::class.java).singleton()
    }
  }
}
