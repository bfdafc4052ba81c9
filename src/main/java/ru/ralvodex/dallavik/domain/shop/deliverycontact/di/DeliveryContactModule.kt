/*
 * Toothpick module that installs the delivery and shopping-cart repository bindings into itself,
 * then binds DeliveryContactModel to DeliveryContactModelImpl.
 */
package ru.ralvodex.dallavik.domain.shop.deliverycontact.di

import ru.ralvodex.dallavik.domain.shop.deliverycontact.DeliveryContactModel
import ru.ralvodex.dallavik.domain.shop.deliverycontact.DeliveryContactModelImpl
import ru.ralvodex.dallavik.repository.shop.di.RepositoriesDeliveryBindings
import ru.ralvodex.dallavik.repository.shop.di.RepositoriesShoppingCartBindings
import toothpick.config.Module

class DeliveryContactModule : Module() {
    init {
        RepositoriesDeliveryBindings.bindInto(this)
        RepositoriesShoppingCartBindings.bindInto(this)

        // The singleton binding shares one DeliveryContactModelImpl across every injection in the
        // scope that installs this module.
        bind(DeliveryContactModel::class.java).to(DeliveryContactModelImpl::class.java).singleton()
    }
}
