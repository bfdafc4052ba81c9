/*
 * Toothpick module that installs the sale repository bindings and binds SaleModel to SaleModelImpl
 * as a singleton, so injections share one instance.
 */
package ru.ralvodex.dallavik.domain.sale.di

import ru.ralvodex.dallavik.domain.sale.SaleModel
import ru.ralvodex.dallavik.domain.sale.SaleModelImpl
import ru.ralvodex.dallavik.repository.sale.di.RepositoriesSaleBindings
import toothpick.config.Module

class DomainSaleModule : Module() {
    init {
        RepositoriesSaleBindings.bindInto(this)
        bind(SaleModel::class.java).to(SaleModelImpl::class.java).singleton()
    }
}
