/*
 * Toothpick module that gathers the wallet repository bindings and the biometric repository
 * bindings, then binds a named singleton WalletModel.
 */
package ru.ralvodex.dallavik.domain.wallet.di

import ru.ralvodex.dallavik.domain.wallet.WalletModel
import ru.ralvodex.dallavik.domain.wallet.WalletModelImpl
import ru.ralvodex.dallavik.repositories.biometric.di.RepositoriesBiometricBindings
import ru.ralvodex.dallavik.repository.wallet.di.WalletRepositoryBinding
import toothpick.config.Module

class DomainWalletModule : Module() {
    
    init {
        WalletRepositoryBinding.bindInto(this)
        // The biometric bindings come along with this module, so any scope installing it gets them
        // too.
        RepositoriesBiometricBindings.bindInto(this)

        bind(WalletModel::class.java)
            .withName(WALLET_QUALIFIER)
            .to(WalletModelImpl::class.java)
            .singleton()
    }
}
