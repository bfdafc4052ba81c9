/*
 * Binds WalletSettingsRepository to WalletSettingsRepositoryImpl as a singleton in the given
 * Toothpick module, so every injection in that scope receives the same instance.
 */
package ru.ralvodex.dallavik.repository.wallet.di

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.repository.wallet.WalletSettingsRepository
import ru.ralvodex.dallavik.repository.wallet.WalletSettingsRepositoryImpl
import toothpick.config.Module

object WalletSettingsRepositoryBinding : ToothpickModuleBindings {

    override fun bindInto(module: Module) {
        module.bind(WalletSettingsRepository::class.java)
            .to(WalletSettingsRepositoryImpl::class.java)
            .singleton()
    }
}
