/*
 * Adds history bindings to a Toothpick module, mapping the HistoryRepository interface to
 * HistoryRepositoryImpl as one shared instance.
 */
package ru.ralvodex.dallavik.repository.history.di

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.repository.history.HistoryRepository
import ru.ralvodex.dallavik.repository.history.HistoryRepositoryImpl
import ru.ralvodex.dallavik.repository.history.PurchasesHistoryDataSource
import toothpick.config.Module

object RepositoriesHistoryBindings : ToothpickModuleBindings {
    override fun bindInto(module: Module) {
        module.bind(HistoryRepository::class.java)
                .to(HistoryRepositoryImpl::class.java)
                .singleton()
        // Bound to its own class, so Toothpick builds PurchasesHistoryDataSource directly and
        // reuses that single instance.
        module.bind(PurchasesHistoryDataSource::class.java)
                .singleton()
    }
}
