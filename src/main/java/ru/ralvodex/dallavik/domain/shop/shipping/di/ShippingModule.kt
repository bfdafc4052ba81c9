/*
 * Toothpick module for the shipping domain: it pulls in the delivery, shopping cart and
 * cart-update repository bindings, then binds ShippingModel to ShippingModelImpl.
 */
package ru.ralvodex.dallavik.domain.shop.shipping.di

import ru.ralvodex.dallavik.domain.shop.shipping.ShippingModel
import ru.ralvodex.dallavik.domain.shop.shipping.ShippingModelImpl
import ru.ralvodex.dallavik.repository.shop.di.RepositoriesDeliveryBindings
import ru.ralvodex.dallavik.repository.shop.di.RepositoriesShoppingCartBindings
import ru.ralvodex.dallavik.repository.shop.di.RepositoriesShoppingCartUpdateBindings
import toothpick.config.Module

class ShippingModule: Module() {
    init {
        RepositoriesDeliveryBindings.bindInto(this)
        RepositoriesShoppingCartBindings.bindInto(this)
        RepositoriesShoppingCartUpdateBindings.bindInto(this)

        // singleton() makes every injection of ShippingModel from this module share one
        // ShippingModelImpl instance.
        bind(ShippingModel::class.java).to(ShippingModelImpl::class.java).singleton()
    }
}
