/*
 * Registers a Toothpick binding so that injecting RProcRepository yields RProcRepositoryImpl once
 * this module's bindings are applied to a Toothpick Module.
 */
package ru.ralvodex.dallavik.repository.main.di

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.repository.main.RProcRepository
import ru.ralvodex.dallavik.repository.main.RProcRepositoryImpl
import toothpick.config.Module

object RepositoriesMainModule : ToothpickModuleBindings {
    override fun bindInto(module: Module) {
        module.bind(RProcRepository::class.java).to(RProcRepositoryImpl::class.java)
    }
}
