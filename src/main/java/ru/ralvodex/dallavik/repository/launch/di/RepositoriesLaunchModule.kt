/*
 * Registers a Toothpick binding so that injecting LaunchRepository yields LaunchRepositoryImpl
 * once this module's bindings are applied.
 */
package ru.ralvodex.dallavik.repository.launch.di

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.repository.launch.LaunchRepository
import ru.ralvodex.dallavik.repository.launch.LaunchRepositoryImpl
import toothpick.config.Module

object RepositoriesLaunchModule: ToothpickModuleBindings {
    override fun bindInto(module: Module) {
        module.bind(LaunchRepository::class.java).to(LaunchRepositoryImpl::class.java)
    }
}
