/*
 * Registers BankBindingRepositoryImpl as the single shared implementation of BankBindingRepository
 * in a Toothpick module, so every injection within that scope receives the same instance.
 */
package ru.ralvodex.dallavik.repository.wallet.di

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.repository.wallet.BankBindingRepository
import ru.ralvodex.dallavik.repository.wallet.BankBindingRepositoryImpl
import toothpick.config.Module

object BankBindingRepositoryBindings: ToothpickModuleBindings {
    override fun bindInto(module: Module) {
        module.bind(BankBindingRepository::class.java)
            .to(BankBindingRepositoryImpl::class.java)
            .singleton()
    }
}
