/*
 * Toothpick module that installs the weekly catalog repository bindings and binds
 * WeeklyCatalogModel to WeeklyCatalogModelImpl as a singleton, so injections share one instance.
 */
package ru.ralvodex.dallavik.domain.sale.di

import ru.ralvodex.dallavik.domain.sale.WeeklyCatalogModel
import ru.ralvodex.dallavik.domain.sale.WeeklyCatalogModelImpl
import ru.ralvodex.dallavik.repository.sale.di.RepositoriesWeeklyCatalogBindings
import toothpick.config.Module

class WeeklyCatalogModule : Module() {
    init {
        RepositoriesWeeklyCatalogBindings.bindInto(this)
        bind(WeeklyCatalogModel::class.java).to(WeeklyCatalogModelImpl::class.java).singleton()
    }
}
