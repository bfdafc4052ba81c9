/*
 * Binds ShopsRepositoryImpl to ShopsRepository in Toothpick as a singleton, so every injection
 * shares one shop cache and location.
 */
package ru.ralvodex.dallavik.repository.shops.di

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.repository.shops.ShopsRepository
import ru.ralvodex.dallavik.repository.shops.ShopsRepositoryImpl
import toothpick.config.Module

object RepositoriesShopsBindings : ToothpickModuleBindings {
    override fun bindInto(module: Module) {
        module.bind(ShopsRepository::class.java).to(ShopsRepositoryImpl::class.java).singleton()
    }
}
