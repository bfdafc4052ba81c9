/*
 * Registers WeeklyCatalogRepositoryImpl as the Toothpick binding for WeeklyCatalogRepository, so
 * any module passed to bindInto supplies that implementation when the interface is injected.
 */
package ru.ralvodex.dallavik.repository.sale.di

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.repository.sale.WeeklyCatalogRepository
import ru.ralvodex.dallavik.repository.sale.WeeklyCatalogRepositoryImpl
import toothpick.config.Module

object RepositoriesWeeklyCatalogBindings : ToothpickModuleBindings {
    override fun bindInto(module: Module) {
        module.bind(WeeklyCatalogRepository::class.java).to(WeeklyCatalogRepositoryImpl::class.java)
    }
}
