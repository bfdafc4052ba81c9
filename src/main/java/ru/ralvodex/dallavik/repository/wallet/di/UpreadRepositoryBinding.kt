/*
 * Binds UpreadRepository to UpreadRepositoryImpl as a singleton in the given Toothpick module, so
 * every injection in that scope shares one instance.
 */
package ru.ralvodex.dallavik.repository.wallet.di

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.repository.wallet.UpreadRepository
import ru.ralvodex.dallavik.repository.wallet.UpreadRepositoryImpl
import toothpick.config.Module

object UpreadRepositoryBinding: ToothpickModuleBindings {
    override fun bindInto(module: Module) {
        module.bind(UpreadRepository::class.java)
            .to(UpreadRepositoryImpl::class.java)
            .singleton()
    }
}
