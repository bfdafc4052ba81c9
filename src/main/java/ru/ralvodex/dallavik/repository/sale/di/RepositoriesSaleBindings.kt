/*
 * Registers SaleRepositoryImpl as the Toothpick binding for SaleRepository, so injecting the
 * interface through a module given to bindInto yields that implementation.
 */
package ru.ralvodex.dallavik.repository.sale.di

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.repository.sale.SaleRepository
import ru.ralvodex.dallavik.repository.sale.SaleRepositoryImpl
import toothpick.config.Module

object RepositoriesSaleBindings : ToothpickModuleBindings {
    override fun bindInto(module: Module) {
        module.bind(SaleRepository::class.java).to(SaleRepositoryImpl::class.java)
    }
}
