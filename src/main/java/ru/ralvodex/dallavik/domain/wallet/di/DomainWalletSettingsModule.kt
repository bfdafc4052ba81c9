/*
 * Toothpick module adding the wallet settings repository bindings and binding WalletSettingsModel
 * to WalletSettingModelImpl under WALLET_SETTINGS_QUALIFIER.
 */
package ru.ralvodex.dallavik.domain.wallet.di

import ru.ralvodex.dallavik.domain.wallet.WalletSettingModelImpl
import ru.ralvodex.dallavik.domain.wallet.WalletSettingsModel
import ru.ralvodex.dallavik.repository.wallet.di.WalletSettingsRepositoryBinding
import toothpick.config.Module

class DomainWalletSettingsModule : Module() {

    init {
        WalletSettingsRepositoryBinding.bindInto(this)

        // It is named and singleton, so inject it with WALLET_SETTINGS_QUALIFIER to get the one
        // shared instance of the scope.
        bind(WalletSettingsModel::class.java)
            .withName(WALLET_SETTINGS_QUALIFIER)
            .to(WalletSettingModelImpl::class.java)
            .singleton()
    }
}
