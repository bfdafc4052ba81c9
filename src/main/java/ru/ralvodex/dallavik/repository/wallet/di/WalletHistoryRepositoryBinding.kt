/*
 * Registers the wallet history repository and its operations data source in a Toothpick module,
 * both as singletons.
 */
package ru.ralvodex.dallavik.repository.wallet.di

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.repository.wallet.WalletHistoryRepository
import ru.ralvodex.dallavik.repository.wallet.WalletHistoryRepositoryImpl
import ru.ralvodex.dallavik.repository.wallet.datasource.OperationsDataSource
import toothpick.config.Module

object WalletHistoryRepositoryBinding: ToothpickModuleBindings {
    override fun bindInto(module: Module) {
        module.bind(WalletHistoryRepository::class.java)
            .to(WalletHistoryRepositoryImpl::class.java)
            .singleton()
        // No target is given, so the concrete OperationsDataSource class itself is created and
        // shared as one instance.
        module.bind(OperationsDataSource::class.java)
            .singleton()
    }
}
