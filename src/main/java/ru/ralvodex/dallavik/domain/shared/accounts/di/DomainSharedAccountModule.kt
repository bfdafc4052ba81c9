/*
 * Toothpick module that adds the shared-account repository bindings to itself, then maps
 * ModelSharedAccount to ModelSharedAccountImpl.
 */
package ru.ralvodex.dallavik.domain.shared.accounts.di

import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccount
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccountImpl
import ru.ralvodex.dallavik.repository.shared.accounts.di.SharedAccountsBindings
import toothpick.config.Module

class DomainSharedAccountModule : Module() {
    init {
        SharedAccountsBindings.bindInto(this)
        // singleton() makes each injector scope using this module hand out one shared instance.
        bind(ModelSharedAccount::class.java).to(ModelSharedAccountImpl::class.java).singleton()
    }
}
