/*
 * Binds WalletRepository to WalletRepositoryImpl as a singleton in the given Toothpick module, so
 * all injections within that module's scope share one instance.
 */
package ru.ralvodex.dallavik.repository.wallet.di

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.repository.wallet.WalletRepository
import ru.ralvodex.dallavik.repository.wallet.WalletRepositoryImpl
import toothpick.config.Module

object WalletRepositoryBinding: ToothpickModuleBindings {
    override fun bindInto(module: Module) {
        module.bind(WalletRepository::class.java)
            .to(WalletRepositoryImpl::class.java)
            .singleton()
    }
}
