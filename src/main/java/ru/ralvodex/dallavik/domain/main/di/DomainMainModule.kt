package ru.ralvodex.dallavik.domain.main.di

import ru.ralvodex.dallavik.domain.main.RProcModel
import ru.ralvodex.dallavik.domain.main.RProcModelImpl
import ru.ralvodex.dallavik.repository.main.di.RepositoriesMainModule
import ru.ralvodex.dallavik.repository.wallet.di.WalletSettingsRepositoryBinding
import toothpick.config.Module

/**
 * Module with the domain bindings, including the wallet settings and main repository bindings
 */
class DomainMainModule : Module() {
    init {
        WalletSettingsRepositoryBinding.bindInto(this)

        RepositoriesMainModule.bindInto(this)
        // Singleton scope makes every injection of RProcModel from this module share one
        // RProcModelImpl instance.
        bind(RProcModel::class.java).to(RProcModelImpl::class.java).singleton()
    }
}
