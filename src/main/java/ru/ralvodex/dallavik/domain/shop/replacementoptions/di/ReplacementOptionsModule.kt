/*
 * Toothpick module for the replacement-options flow: its init installs the shopping-cart and
 * delivery repository bindings, then maps ReplacementOptionsModel to ReplacementOptionsModelImpl.
 */
package ru.ralvodex.dallavik.domain.shop.replacementoptions.di

import ru.ralvodex.dallavik.domain.shop.replacementoptions.ReplacementOptionsModel
import ru.ralvodex.dallavik.domain.shop.replacementoptions.ReplacementOptionsModelImpl
import ru.ralvodex.dallavik.repository.shop.di.RepositoriesDeliveryBindings
import ru.ralvodex.dallavik.repository.shop.di.RepositoriesShoppingCartBindings
import toothpick.config.Module

class ReplacementOptionsModule : Module() {

    init {
        RepositoriesShoppingCartBindings.bindInto(this)
        RepositoriesDeliveryBindings.bindInto(this)

        // With singleton(), one implementation instance is shared within the scope that installs
        // this module.
        bind(ReplacementOptionsModel::class.java).to(ReplacementOptionsModelImpl::class.java).singleton()
    }
}
