/*
 * Adds to the given Toothpick module one binding that serves PaymentRepository with a single
 * PaymentRepositoryImpl for the installing scope.
 */
package ru.ralvodex.dallavik.repository.shop.di

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.repository.shop.PaymentRepository
import ru.ralvodex.dallavik.repository.shop.PaymentRepositoryImpl
import toothpick.config.Module

object RepositoriesPaymentBindings: ToothpickModuleBindings {
  override fun bindInto(module: Module) {
    with(module) {
      bind(PaymentRepository::class.java).to(PaymentRepositoryImpl::class.java).singleton()
    }
  }
}
