/*
 * Installs DataSourceShoppingCartBindings and then a singleton binding from DeliveryShopRepository
 * to DeliveryShopRepositoryImpl, both into the module passed in.
 */
package ru.ralvodex.dallavik.repository.shop.di

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.repository.datamappers.datasource.di.DataSourceShoppingCartBindings
import ru.ralvodex.dallavik.repository.shop.DeliveryShopRepository
import ru.ralvodex.dallavik.repository.shop.DeliveryShopRepositoryImpl
import toothpick.config.Module

object RepositoriesDeliveryShopBindings : ToothpickModuleBindings {
  override fun bindInto(module: Module) {
    with(module) {
      // Runs before the repository binding. RepositoriesDeliveryBindings makes the same call, so
      // installing both objects into one module makes it twice.
      DataSourceShoppingCartBindings.bindInto(module)
      bind(DeliveryShopRepository::class.java).to(DeliveryShopRepositoryImpl::class.java).singleton()
    }
  }
}
