/*
 * Toothpick module that registers the bank binding repository bindings and a named singleton
 * BankBindingModel in one place.
 */
package ru.ralvodex.dallavik.domain.wallet.di

import ru.ralvodex.dallavik.domain.wallet.BankBindingModel
import ru.ralvodex.dallavik.domain.wallet.BankBindingModelImpl
import ru.ralvodex.dallavik.repository.wallet.di.BankBindingRepositoryBindings
import toothpick.config.Module

class DomainBankBindingModule : Module() {

    init {
        BankBindingRepositoryBindings.bindInto(this)

        // Consumers must request BankBindingModel with BANK_BINDING_QUALIFIER, since this module
        // holds no unnamed binding for it.
        bind(BankBindingModel::class.java)
            .withName(BANK_BINDING_QUALIFIER)
            .to(BankBindingModelImpl::class.java)
            .singleton()
    }
}
