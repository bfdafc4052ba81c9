/*
 * Registers a Toothpick binding so that any injection of SharedAccountsRepository receives
 * SharedAccountsRepositoryImpl.
 */
package ru.ralvodex.dallavik.repository.shared.accounts.di

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.repository.shared.accounts.SharedAccountsRepository
import ru.ralvodex.dallavik.repository.shared.accounts.SharedAccountsRepositoryImpl
import toothpick.config.Module

/**
 * Stateless singleton: the caller passes in the module that should receive the binding.
 */
object SharedAccountsBindings : ToothpickModuleBindings {
    override fun bindInto(module: Module) {
        with(module) {
            bind(SharedAccountsRepository::class.java)
                .to(SharedAccountsRepositoryImpl::class.java)
        }
    }
}
