/*
 * Toothpick module pairing the wallet history repository bindings with a WalletHistoryModel bound
 * under WALLET_HISTORY_QUALIFIER as a singleton.
 */
package ru.ralvodex.dallavik.domain.wallet.di

import ru.ralvodex.dallavik.domain.wallet.WalletHistoryModel
import ru.ralvodex.dallavik.domain.wallet.WalletHistoryModelImpl
import ru.ralvodex.dallavik.repository.wallet.di.WalletHistoryRepositoryBinding
import toothpick.config.Module

class DomainWalletHistoryModule : Module() {

    init {
        // The bindings go into this same module, so installing it covers the repository side too.
        WalletHistoryRepositoryBinding.bindInto(this)

        bind(WalletHistoryModel::class.java)
            .withName(WALLET_HISTORY_QUALIFIER)
            .to(WalletHistoryModelImpl::class.java)
            .singleton()
    }
}
