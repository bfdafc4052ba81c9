/*
 * Installs DataSourceShoppingCartBindings into the given module first, then binds
 * DeliveryRepository to DeliveryRepositoryImpl as a singleton for the installing scope.
 */
package ru.ralvodex.dallavik.repository.shop.di

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.repository.datamappers.datasource.di.DataSourceShoppingCartBindings
import ru.ralvodex.dallavik.repository.shop.DeliveryRepository
import ru.ralvodex.dallavik.repository.shop.DeliveryRepositoryImpl
import toothpick.config.Module

object RepositoriesDeliveryBindings: ToothpickModuleBindings {
  override fun bindInto(module: Module) {
    with(module) {
      // RepositoriesDeliveryShopBindings and RepositoriesShoppingCartBindings make this same call,
      // so installing them together into one module repeats it.
      DataSourceShoppingCartBindings.bindInto(module)
      bind(DeliveryRepository::class.java).to(DeliveryRepositoryImpl::class.java).singleton()
    }
  }
}
