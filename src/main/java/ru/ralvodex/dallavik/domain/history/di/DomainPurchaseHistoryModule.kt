/*
 * Builds a Toothpick module that first copies in the history and profile repository bindings, then
 * binds HistoryModel to HistoryModelImpl.
 */
package ru.ralvodex.dallavik.domain.history.di

import ru.ralvodex.dallavik.domain.history.HistoryModel
import ru.ralvodex.dallavik.domain.history.HistoryModelImpl
import ru.ralvodex.dallavik.repository.history.di.RepositoriesHistoryBindings
import ru.ralvodex.dallavik.repository.profile.di.RepositoriesProfileBindings
import toothpick.config.Module

class DomainPurchaseHistoryModule : Module() {

    init {
        RepositoriesHistoryBindings.bindInto(this)
        RepositoriesProfileBindings.bindInto(this)
        // singleton() gives every injection in this scope the same HistoryModelImpl instance.
        bind(HistoryModel::class.java).to(HistoryModelImpl::class.java).singleton()
    }
}
