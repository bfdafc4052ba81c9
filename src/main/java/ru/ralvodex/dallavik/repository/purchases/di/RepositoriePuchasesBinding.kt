/*
 * Registers the purchases repository and the purchase synchronized strategy in a Toothpick module.
 * Each interface is bound to its implementation as a singleton, so every injection within the
 * module's scope shares one instance.
 */
package ru.ralvodex.dallavik.repository.purchases.di

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.repository.purchases.PurchaseSynchronizedStrategy
import ru.ralvodex.dallavik.repository.purchases.PurchaseSynchronizedStrategyImpl
import ru.ralvodex.dallavik.repository.purchases.PurchasesRepository
import ru.ralvodex.dallavik.repository.purchases.PurchasesRepositoryImpl
import toothpick.config.Module

object RepositoriePuchasesBinding : ToothpickModuleBindings {
    override fun bindInto(module: Module) {
        module.bind(PurchasesRepository::class.java).to(PurchasesRepositoryImpl::class.java).singleton()
        module.bind(PurchaseSynchronizedStrategy::class.java).to(PurchaseSynchronizedStrategyImpl::class.java).singleton()
    }
}
