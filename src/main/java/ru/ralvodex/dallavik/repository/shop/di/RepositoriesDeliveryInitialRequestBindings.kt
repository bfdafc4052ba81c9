/*
 * Adds one singleton binding to the given Toothpick module, mapping
 * DeliveryInitialRequestRepository to DeliveryInitialRequestRepositoryImpl, and pulls in no other
 * bindings object.
 */
package ru.ralvodex.dallavik.repository.shop.di

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.repository.shop.DeliveryInitialRequestRepository
import ru.ralvodex.dallavik.repository.shop.DeliveryInitialRequestRepositoryImpl
import toothpick.config.Module

object RepositoriesDeliveryInitialRequestBindings: ToothpickModuleBindings {
  override fun bindInto(module: Module) {
    with(module) {
      // Unlike RepositoriesDeliveryBindings, no shopping-cart data-source bindings are installed
      // here.
      bind(DeliveryInitialRequestRepository::class.java).to(DeliveryInitialRequestRepositoryImpl::class.java).singleton()
    }
  }
}
