/*
 * Toothpick module that registers the purchases repository bindings, then binds PurchasesModel to
 * PurchasesModelImpl as a singleton.
 */
package ru.ralvodex.dallavik.domain.purchases.di

import ru.ralvodex.dallavik.domain.purchases.PurchasesModel
import ru.ralvodex.dallavik.domain.purchases.PurchasesModelImpl
import ru.ralvodex.dallavik.repository.purchases.di.RepositoriePuchasesBinding
import toothpick.config.Module

class DomainPurchasesModule : Module() {

    init {
        // Repository bindings are added to this same module before the model binding.
        RepositoriePuchasesBinding.bindInto(this)
        bind(PurchasesModel::class.java).to(PurchasesModelImpl::class.java).singleton()
    }
}
